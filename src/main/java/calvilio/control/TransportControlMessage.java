/*
 * Base for transport control messages: each subclass reports its kind through getState, and the
 * enum pairs each kind with an integer, so far only block acknowledgement at 0.
 */
package calvilio.control;

public abstract class TransportControlMessage {
    private static final String TAG = TransportControlMessage.class.getSimpleName();

    public abstract TransportControlMessageState getState();

    public enum TransportControlMessageState {
        LOWER_TRANSPORT_BLOCK_ACKNOWLEDGEMENT(0);

        private int state;

        TransportControlMessageState(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }
}
