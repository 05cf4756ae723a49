/*
 * Holds one nullable url string; it is null when the data lacks it.
 */
package com.dravovel.mobileirdc.data.model.bean

class UploadData(val url: String?)
