/*
 * Holds a FrameBinding's root view as a RecyclerView row with no bind logic.
 */
package com.gartedor.fitness.ui.progress

import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameBinding

class EmptyViewHolder(private val binding: FrameBinding) : RecyclerView.ViewHolder(binding.root)
