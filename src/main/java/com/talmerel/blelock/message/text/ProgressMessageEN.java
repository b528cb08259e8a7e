/*
 * English labels for the steps of lock operations, read by ProgressMessageEnum through reflection
 * when the language upper-cases to "EN". Each field is found by the enum constant's name, so names
 * must match exactly and stay public static.
 */
package com.talmerel.blelock.message.text;

public class ProgressMessageEN {

    /**
     * DOING and DONE end with a colon, unlike the step labels below them.
     */
    public static final String DOING = "Doing:";
    public static final String DONE = "Done:";
    public static final String OPERATION_SUCCESS = "Operation Successful";
    public static final String GET_BASE_INFO = "Get Basic Information";
    public static final String GET_DEVICE_FUN_LIST = "Get Device Function List";
    public static final String GET_BATTERY = "Get Battery";
    public static final String GET_SECOND_MAC = "Get second mac";
    /**
     * GET_AUTH_KEY is shown to users as getting a session key, and CREATE_AUTH_KEY as creating a
     * session.
     */
    public static final String GET_AUTH_KEY = "Get Session Key";
    public static final String SET_DATETIME = "Set Time";
    public static final String BIND_BLE_LOCK = "Bind Bluetooth Lock";
    public static final String CONFIRM_INIT = "Confirm Lock Binding";
    public static final String SET_BLE_LOCK_NAME = "Set Lock Name";
    public static final String CREATE_AUTH_KEY = "Create Session";
    /**
     * Although these keys start with SET_, the text shown is about getting channel information and
     * panel functions.
     */
    public static final String SET_DEVICE = "Get Device Channel Information";
    public static final String SET_LOCK_COMBINATION = "Get Panel Function";
    public static final String GET_MODULE_VERSION = "Get Product Version";
    public static final String SET_TIMING_LOCK = "Set Timing Lock";
    public static final String GET_TIMING_LOCK = "Query Timing Lock";
    public static final String SET_INFRARED_DISTANCE = "Set Infrared Detection Distance";
    public static final String GET_INFRARED_DISTANCE = "Query Infrared Detection Distance";
    public static final String SET_SPYHOLE_INFO = "Set Peephole Information";
    public static final String OPEN_DISTRIBUTION_NETWORK = "Open Distribution Network";
    /**
     * Most face and capture settings pair a Set text with a Query text for the same value,
     * matching the enum's SET_ and GET_ pairs.
     */
    public static final String SET_FACE_ANTI_LOOK_BACK = "Set Face Anti-Look Back Inhibition Time";
    public static final String GET_FACE_ANTI_LOOK_BACK = "Query Face Anti-Look Back Inhibition Time";
    public static final String SET_FACE_WAITING_CAPTURE_THRESHOLD = "Set Linger Capture Threshold";
    public static final String GET_FACE_WAITING_CAPTURE_THRESHOLD = "Query Linger Capture Threshold";
    public static final String ENTER_OTA = "Enter OTA Mode";
    public static final String GET_DEVICE_FUN_VALUE = "Query Door Lock Function Variables";
    public static final String SEND_OTA_DATA = "Send OTA Data";
    public static final String SET_FACE_WAITING_CAPTURE_DEBOUNCE_TIME = "Set the hover snap to shake time";
    public static final String GET_FACE_WAITING_CAPTURE_DEBOUNCE_TIME = "Query the hover snap to shake time";
    /**
     * Unlike the other SET_ labels, this text has no verb, while its GET_ partner begins with
     * Query.
     */
    public static final String SET_TOUCH_LONG_CLICK_TIME = "Touch long click time";
    public static final String GET_TOUCH_LONG_CLICK_TIME = "Query the touch long click time";

}
