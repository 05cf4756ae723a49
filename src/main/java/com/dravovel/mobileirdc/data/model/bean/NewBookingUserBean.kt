/*
 * Carries one nullable user id string and no other fields.
 */
package com.dravovel.mobileirdc.data.model.bean

class NewBookingUserBean(val userId: String?)
