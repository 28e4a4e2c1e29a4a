package com.brivenor.zbqstcps.utils

import com.brivenor.zbqstcps.model.AccountkeepModel
import com.google.gson.reflect.TypeToken

/**
 * Gson type of the stored bookkeeping list.
 */
class BookkeepListTypeToken : TypeToken<MutableList<AccountkeepModel>>()
