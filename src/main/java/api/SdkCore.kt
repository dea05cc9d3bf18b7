package api

/** The SDK instance features are attached to. */
interface SdkCore
