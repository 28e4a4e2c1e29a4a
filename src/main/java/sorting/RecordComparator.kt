/*
 * Compares b's time with a's, which reverses natural order, so times 5 and 9 sort as 9, 5.
 */
package sorting

import com.brivenor.zbqstcps.model.AccountkeepModel

/**
 * Orders bookkeeping records by date, newest first (kind 6, the travel bill's list).
 */
class RecordComparator(private val kind: Int) : Comparator<AccountkeepModel> {
    override fun compare(a: AccountkeepModel, b: AccountkeepModel): Int = b.time.compareTo(a.time)
}
