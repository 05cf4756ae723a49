package com.dravovel.mobileirdc.data.model.bean

/** The task centre: its tasks; a task of status 1 has a reward waiting. */
class TaskCenterData(val info: List<Task>?) {
    class Task(val status: Int)
}
