/*
 * English text for I7 lock status codes, read by I7MessageEnum through reflection when the
 * language upper-cases to "EN"; each field name is an enum key.
 */
package com.talmerel.blelock.message.text;

public class I7MessageEN {

    /**
     * Success here is byte 0xE0, not 0x00 as for G7, although the text is the same.
     */
    public static final String MESSAGE_E0 = "Operation success";
    public static final String MESSAGE_E1 = "Data error";
    public static final String MESSAGE_E2 = "Operation failed";
    public static final String MESSAGE_E3 = "Decryption failed";
    public static final String MESSAGE_E4 = "Verification failed";
    public static final String MESSAGE_E5 = "Operation timed out, please try again";
    public static final String MESSAGE_E6 = "Repeat password, please re-enter";
    public static final String MESSAGE_E7 = "No such module";
    public static final String MESSAGE_E8 = "Safe mode has been activated, please try again after closing";
    public static final String MESSAGE_E9 = "Permission is full";
    /**
     * The codes from EA onward exist only for I7; the G7 codes stop at E9.
     */
    public static final String MESSAGE_EA = "ID number does not exist";
    public static final String MESSAGE_EB = "NB module does not exist";
    public static final String MESSAGE_EC = "Signature expired";
    public static final String MESSAGE_ED = "Door lock not bound and decryption failed";
    /**
     * EE and F0 also report success, along with a change of permissions made on the lock while
     * offline that needs syncing.
     */
    public static final String MESSAGE_EE = "The operation is successful. The door lock has been cleared offline. Please synchronize";
    public static final String MESSAGE_EF = "Door locked, operation prohibited";
    public static final String MESSAGE_F0 = "The operation is successful. The door lock has been added offline. Please synchronize";
    public static final String MESSAGE_F1 = "WIFI information is not obtained";
    public static final String MESSAGE_F2 = "WIFI connection failed";
    public static final String MESSAGE_F3 = "Cloud platform connection failed";
    public static final String MESSAGE_F4 = "Cloud platform certificate error";

}
