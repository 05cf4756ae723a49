package com.dravovel.mobileirdc.data.model.event

import java.io.Serializable

/** The user's place in the queue and when queuing started (ms), kept in the disk cache as "queue_info". */
class QueueInfoEvent(var queueIndex: Int, var queueStartTime: Long) : Serializable
