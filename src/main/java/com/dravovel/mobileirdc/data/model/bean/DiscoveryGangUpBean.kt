/*
 * Wraps a nullable list of rooms, each one a CollectRoomBean.
 */
package com.dravovel.mobileirdc.data.model.bean

class DiscoveryGangUpBean(val rooms: List<CollectRoomBean>?)
