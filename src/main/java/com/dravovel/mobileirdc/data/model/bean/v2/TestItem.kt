package com.dravovel.mobileirdc.data.model.bean.v2

/**
 * One element of [Test]; nothing reads a field of it.
 */
class TestItem
