/*
 * Declares an empty interface that has no members.
 */
package com.gartedor.fitness.common.api

interface ImageLoaderCore
