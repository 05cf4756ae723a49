package com.dravovel.mobileirdc.data.model.bean

/** One help-centre section (/Android/helper): a title and its questions, each a question `q` and its answer `a`. */
class HelperDataInfo(val title: String?, val question: List<Question>) {
    class Question(val q: String?, val a: String?)
}
