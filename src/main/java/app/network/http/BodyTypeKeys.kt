package app.network.http

/**
 * Attribute keys used by [HttpRequestBuilder].
 */
public object BodyTypeKeys {
    /**
     * Key under which the body type info of a request is stored.
     */
    public val bodyType: Zk.a_2<fl.a_2> = Zk.a_2("BodyTypeAttributeKey")
}
