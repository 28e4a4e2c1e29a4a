/*
 * Writes the chosen slot string into a shared Ref holder so the caller can read it after the
 * callback; every type stores p1 the same way.
 */
package home

import kotlin.jvm.internal.Ref

class SlotSetter(private val slotHolder: Ref.ObjectRef<String>,private val home: HomeKehuFragment,private val type: Int ) : (String,Boolean) -> Unit{
    override fun invoke(p1: String, p2: Boolean) {
        when(type){
            0 -> slotHolder.element = p1
            else -> slotHolder.element =p1
        }
    }
}
