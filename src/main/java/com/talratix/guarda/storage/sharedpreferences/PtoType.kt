/*
 * Lists the PTO kinds. Each value string matches its constant name exactly.
 */
package com.talratix.guarda.storage.sharedpreferences

enum class PtoType(val value: String) {

    LONG_PTO("LONG_PTO"),
    SHORT_PTO("SHORT_PTO"),
    PERMANENT("PERMANENT"),
    OTHER("OTHER");

}
