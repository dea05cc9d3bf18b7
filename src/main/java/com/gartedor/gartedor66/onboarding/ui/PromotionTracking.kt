package com.gartedor.gartedor66.onboarding.ui

/** Screen and CTA names the 66-day promotion page reports its explore tap under. */
const val Dest_Promotion = "gs66-promotion"
const val Action_Explore = "explore"
