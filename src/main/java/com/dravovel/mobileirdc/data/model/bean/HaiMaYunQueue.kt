package com.dravovel.mobileirdc.data.model.bean

/** The cloud-phone (Haima) queue's answer: its code and the queue details (queueIndex, pkgName) handed to the dispatch. */
class HaiMaYunQueue(val code: Int, val details: Map<String, Any?>?)
