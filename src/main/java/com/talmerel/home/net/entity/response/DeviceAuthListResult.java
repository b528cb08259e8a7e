/*
 * Groups two device lists, door gates and lift controls, each item a nested Lombok bean with an
 * id, name, MAC string and selected flag.
 */
package com.talmerel.home.net.entity.response;

import java.util.List;

import lombok.Data;

@Data
public class DeviceAuthListResult {

    private List<DoorGate> doorGateList;
    private List<LiftControl> liftControlList;

    @Data
    public static class DoorGate {
        private int id;
        private String name;
        private String mac;
        /**
         * Unlike selected, these has* capability fields are ints, not booleans.
         */
        private int hasBle;
        private int hasQrcode;
        private int hasFace;
        private int hasRemoteOpen;
        private boolean selected;
    }

    @Data
    public static class LiftControl {
        private int id;
        private String name;
        private String mac;
        private boolean selected;
    }
}
