package com.brivenor.zbqstcps.model

import java.io.Serializable

/**
 * Payload of responses that carry no data; whatever the server sends under data is ignored.
 */
class EmptyData : Serializable
