/*
 * Token answer; access_token is null when the server omits it.
 */
package com.brivenor.zbqstcps.model

import java.io.Serializable

data class Access(
    val access_token: String?
) : Serializable
