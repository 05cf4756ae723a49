package com.dravovel.mobileirdc.data.model.bean

/** One help-centre section (/Android/helper): a title and its questions. */
class HelperDataInfo(val title: String?, val question: List<Question>?) {
    class Question(val question: String?, val answer: String?)
}
