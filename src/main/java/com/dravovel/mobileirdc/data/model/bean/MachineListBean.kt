package com.dravovel.mobileirdc.data.model.bean

/** A machine list entry (MACHINE_LIST): its rooms. */
class MachineListBean(val roomList: List<Room>) {
    class Room(val app_link_ip: String)
}
