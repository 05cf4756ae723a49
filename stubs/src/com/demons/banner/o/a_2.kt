// Stand-in for the demons Banner's data entry interface (com.demons.banner.o.a_2, not served): a page's title (a)
// and its picture or url (b); the stand-in banner reads neither.
package com.demons.banner.o

interface a_2 {
    fun a(): String?

    fun b(): Any?
}
