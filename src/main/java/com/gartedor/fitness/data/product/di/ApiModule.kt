package com.gartedor.fitness.data.product.di

import Fk.HttpClient
import Fk.e_2
import Jk.a_2

object ApiModule {
    /**
     * Each call builds a new client; keep one to share.
     */
    fun provideHttpClient(): e_2 = HttpClient(a_2) {
        engine {
            config {
                h = true
            }
        }
    }
}
