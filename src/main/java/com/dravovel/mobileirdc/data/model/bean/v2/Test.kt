/*
 * Gives an ArrayList of TestItem a type name of its own and adds no members.
 */
package com.dravovel.mobileirdc.data.model.bean.v2

class Test : ArrayList<TestItem>()
