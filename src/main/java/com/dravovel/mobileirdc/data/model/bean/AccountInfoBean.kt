/*
 * Holds an account's ticket list; the list and tickets may be null.
 */
package com.dravovel.mobileirdc.data.model.bean

class AccountInfoBean(val ticketList: List<Ticket>?) {
    class Ticket(val ticket: String?)
}
