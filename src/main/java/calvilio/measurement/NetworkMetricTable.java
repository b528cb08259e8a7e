/*
 * Keeps round-trip statistics per address pair for mesh messages and derives a retransmission
 * timeout from them. One shared table maps a hex key, built from the source and destination
 * addresses, to a metric entry. MeasureHelper records each send whose opcode has a known
 * confirming reply. When a message with that reply opcode arrives for the same pair, it measures
 * the elapsed time and feeds it into the entry. getRetransmissionTimeout then reads the smoothed
 * result, or the entry defaults for pairs never measured.
 */
package calvilio.measurement;

import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.alibaba.ailabs.tg.utils.LogUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import calvilio.utils.MeshParserUtils;

public class NetworkMetricTable {
    private static final String TAG = "[meshsdk]" + NetworkMetricTable.class.getSimpleName();
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built table to
     * other threads.
     */
    private static volatile NetworkMetricTable mInstance;
    /**
     * Insertion-ordered map from address-pair key to its metrics; entries are created lazily on
     * first lookup.
     */
    private Map<String, MetricEntry> mNetworkMetricTable = new LinkedHashMap<>();
    private MeasureHelper mMeasureToolHelper;

    private NetworkMetricTable() {
        mMeasureToolHelper = new MeasureHelper();
    }

    public static NetworkMetricTable getInstance() {
        if (mInstance == null) {
            synchronized (NetworkMetricTable.class) {
                if (mInstance == null) {
                    mInstance = new NetworkMetricTable();
                }
            }
        }
        return mInstance;
    }

    public void reset() {

    }

    public MeasureHelper getMeasureToolHelper() {
        return mMeasureToolHelper;
    }

    /**
     * Creates a default entry if the pair has none, so an unmeasured pair yields 6000 ms.
     */
    public int getRetransmissionTimeout(byte[] srcAddress, byte[] dstAddress) {
        return getNodeMetricEntry(srcAddress, dstAddress).getRetransmissionTimeout();
    }

    /**
     * If either address is null the key is null, and LinkedHashMap accepts a null key, so all such
     * calls share one entry.
     */
    private MetricEntry getNodeMetricEntry(byte[] srcAddress, byte[] dstAddress) {
        String nodeUniqueIdentifier = getNodeUniqueIdentifier(srcAddress, dstAddress);
        MetricEntry metricEntry = mNetworkMetricTable.get(nodeUniqueIdentifier);
        if (metricEntry == null) {
            metricEntry = new MetricEntry();
            mNetworkMetricTable.put(nodeUniqueIdentifier, metricEntry);
        }
        return metricEntry;
    }

    /**
     * The key is the hex of the source bytes followed by the destination bytes, so order matters:
     * swapping the arguments names a different entry.
     */
    private String getNodeUniqueIdentifier(byte[] srcAddress, byte[] dstAddress) {
        if (srcAddress != null && dstAddress != null) {
            byte[] nodeUuid = new byte[srcAddress.length + dstAddress.length];
            System.arraycopy(srcAddress, 0, nodeUuid, 0, srcAddress.length);
            System.arraycopy(dstAddress, 0, nodeUuid, srcAddress.length, dstAddress.length);
            return MeshParserUtils.bytesToHex(nodeUuid, false);
        }
        return null;
    }

    /**
     * Parameters are ignored, so an address pair holds at most one pending send per confirming
     * opcode.
     */
    private int getOneToOneCorrespondenceConfirmKey(int opcode, byte[] parameters) {
        return opcode;
    }

    /**
     * Defaults describe an unmeasured link: 6000 ms for RTT, smoothed RTT and timeout until the
     * first sample arrives.
     */
    private static class MetricEntry {
        private int mIncomingTTL = 0;
        private int mRssi = 0;
        private int mHopCount = 10;
        private int mSRTT = 6000;//smoothed round-trip time in ms
        private int mRTT = 6000;
        private int mRetransmissionTimeout = 6000;//SRTT * 1.3

        public MetricEntry() {
        }

        public int getIncomingTTL() {
            return mIncomingTTL;
        }

        public void setIncomingTTL(int incomingTTL) {
            mIncomingTTL = incomingTTL;
        }

        public int getRssi() {
            return mRssi;
        }

        public void setRssi(int rssi) {
            mRssi = rssi;
        }

        public int getHopCount() {
            return mHopCount;
        }

        public void setHopCount(int hopCount) {
            mHopCount = hopCount;
        }

        public int getRTT() {
            return mRTT;
        }

        /**
         * Exponential smoothing keeps 80% of the old SRTT. For example, SRTT 6000 and RTT 1000
         * give 5000, and times 1.3 that is 6500. From SRTT 300 and RTT 100, SRTT becomes 260,
         * giving 338, which is raised to 500.
         */
        public void setRTT(int RTT) {
            mRTT = RTT;
            mSRTT = (int) (0.8 * mSRTT + 0.2 * RTT);
            // clamp SRTT * 1.3 into [500, 10000]
            mRetransmissionTimeout = (int) Math.min(10000
                    , Math.max(500

                    , mSRTT * 1.3));
        }

        public int getSRTT() {
            return mSRTT;
        }

        /**
         * Unlike setRTT, this leaves the retransmission timeout unchanged.
         */
        public void setSRTT(int SRTT) {
            mSRTT = SRTT;
        }

        public int getRetransmissionTimeout() {
            return mRetransmissionTimeout;
        }

        public void setRetransmissionTimeout(int retransmissionTimeout) {
            mRetransmissionTimeout = retransmissionTimeout;
        }
    }

    public class MeasureHelper {
        private SparseIntArray mConfirmationOpcodeMap;
        /**
         * For each address-pair key, the pending sends indexed by the opcode of the reply they
         * wait for.
         */
        private Map<String, SparseArray<NetworkMetricTable.MeasureHelper.MessagingSentRecord>> mMessagingSentRecordMap;

        public MeasureHelper() {
            mMessagingSentRecordMap = new LinkedHashMap<>();
            mConfirmationOpcodeMap = new SparseIntArray();
            // sent opcode -> opcode of the confirming status message
            mConfirmationOpcodeMap.put(33282, 33284);
            // Two sent opcodes map to the same reply, so their pending records share one slot and
            // a later send replaces an earlier one.
            mConfirmationOpcodeMap.put(33350, -32187);
            mConfirmationOpcodeMap.put(33438, -32187);

            mConfirmationOpcodeMap.put(32795, -32737);
            mConfirmationOpcodeMap.put(32796, -32737);
        }

        public void onMessageSent(byte[] srcAddress, byte[] dstAddress, int opcode, byte[] parameters) {
            // SparseIntArray.get returns 0 for a missing key, so only opcodes listed in the map
            // are tracked.
            if (mConfirmationOpcodeMap.get(opcode) != 0) {
                String nodeUniqueIdentifier = getNodeUniqueIdentifier(srcAddress, dstAddress);
                if (!TextUtils.isEmpty(nodeUniqueIdentifier)) {
                    SparseArray<NetworkMetricTable.MeasureHelper.MessagingSentRecord> messagingSentRecords = mMessagingSentRecordMap.get(nodeUniqueIdentifier);
                    if (messagingSentRecords == null) {
                        messagingSentRecords = new SparseArray<>();
                        mMessagingSentRecordMap.put(nodeUniqueIdentifier, messagingSentRecords);
                    }
                    NetworkMetricTable.MeasureHelper.MessagingSentRecord messagingSentRecord = new NetworkMetricTable.MeasureHelper.MessagingSentRecord(opcode, parameters);
                    // Indexed by the reply opcode rather than the sent one, so onMessageReceived
                    // can find it from the incoming opcode; a repeat send before the reply
                    // overwrites the record and restarts its timestamp.
                    int key = getOneToOneCorrespondenceConfirmKey(messagingSentRecord.confirmOpcode, parameters);
                    messagingSentRecords.put(key, messagingSentRecord);
                    LogUtils.v(NetworkMetricTable.TAG, String.format("Measure on message sent, to: %s, opcode: %s", MeshParserUtils.bytesToHex(dstAddress, true), MeshParserUtils.bytesToHex(MeshParserUtils.getOpCodes(opcode), true)));
                }
            }
        }

        /**
         * Runs for every incoming message: RSSI and TTL are stored even when no pending send
         * matches, while RTT changes only on a match.
         */
        public void onMessageReceived(byte[] srcAddress, byte[] dstAddress, int opcode, byte[] parameters, int incomingTTL, int rssi) {
            String nodeUniqueIdentifier = getNodeUniqueIdentifier(srcAddress, dstAddress);
            if (!TextUtils.isEmpty(nodeUniqueIdentifier)) {
                MetricEntry metricEntry = getNodeMetricEntry(srcAddress, dstAddress);
                metricEntry.setRssi(rssi);
                metricEntry.setIncomingTTL(incomingTTL);
                // Addresses must come in the same order as in the matching onMessageSent call,
                // otherwise the key differs and no record is found.
                SparseArray<NetworkMetricTable.MeasureHelper.MessagingSentRecord> messagingSentRecords = mMessagingSentRecordMap.get(nodeUniqueIdentifier);
                if (messagingSentRecords != null) {
                    int key = getOneToOneCorrespondenceConfirmKey(opcode, parameters);//opcode is used as key
                    NetworkMetricTable.MeasureHelper.MessagingSentRecord messagingSentRecord = messagingSentRecords.get(key);
                    if (messagingSentRecord != null) {
                        messagingSentRecord.markConfirmed();
                        // Wall-clock time since the send; for example, sent at 1000 and received
                        // at 1800 gives an 800 ms sample.
                        long rtt = System.currentTimeMillis() - messagingSentRecord.sentTimestamp;
                        metricEntry.setRTT((int) rtt);
                        // Removing the record means a duplicate reply produces no second sample.
                        messagingSentRecords.remove(key);
                        LogUtils.i(NetworkMetricTable.TAG, String.format("Mesh node metric update, node: %s, retransmissionTimeout: %d", MeshParserUtils.bytesToHex(dstAddress, true), metricEntry.getRetransmissionTimeout()));
                    }
                }
            }
        }

        class MessagingSentRecord {
            int opcode;
            byte[] parameter;
            int confirmOpcode;
            boolean confirmed;
            long sentTimestamp;

            public MessagingSentRecord(int opcode, byte[] parameter) {
                this.opcode = opcode;
                this.parameter = parameter;
                this.confirmOpcode = mConfirmationOpcodeMap.get(opcode);
                this.confirmed = false;
                sentTimestamp = System.currentTimeMillis();
            }

            public void markConfirmed() {
                confirmed = true;
            }
        }
    }
}
