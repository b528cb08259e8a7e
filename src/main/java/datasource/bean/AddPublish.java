/*
 * Carries eleven integer settings: two opcodes, a publish address, an element address, a net key
 * index, a model id, an app key index, a publish period, a retransmit count, retransmit interval
 * steps and a ttl. Each field has a matching getter and setter with no checks or conversion, so
 * values come back exactly as they were set.
 */
package datasource.bean;

public class AddPublish {
    /**
     * Every field is a boxed Integer, so a value that was never set reads back as null rather than
     * 0, and unboxing it to int throws a NullPointerException.
     */
    private Integer opcode;
    /**
     * Kept beside opcode as a second code value; nothing here links the two or checks either one.
     */
    private Integer statusOpcode;
    private Integer publishAddr;
    private Integer modelElementAddr;
    private Integer netKeyIndex;
    private Integer modelId;
    private Integer appKeyIndex;
    private Integer publishPeriod;
    private Integer publishRetransmitCount;

    public Integer getOpcode() {
        return opcode;
    }

    public void setOpcode(Integer opcode) {
        this.opcode = opcode;
    }

    public Integer getStatusOpcode() {
        return statusOpcode;
    }

    public void setStatusOpcode(Integer statusOpcode) {
        this.statusOpcode = statusOpcode;
    }

    public Integer getPublishAddr() {
        return publishAddr;
    }

    public void setPublishAddr(Integer publishAddr) {
        this.publishAddr = publishAddr;
    }

    public Integer getModelElementAddr() {
        return modelElementAddr;
    }

    public void setModelElementAddr(Integer modelElementAddr) {
        this.modelElementAddr = modelElementAddr;
    }

    public Integer getModelId() {
        return modelId;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public Integer getNetKeyIndex() {
        return netKeyIndex;
    }

    public void setNetKeyIndex(Integer netKeyIndex) {
        this.netKeyIndex = netKeyIndex;
    }

    public Integer getAppKeyIndex() {
        return appKeyIndex;
    }

    public void setAppKeyIndex(Integer appKeyIndex) {
        this.appKeyIndex = appKeyIndex;
    }

    public Integer getPublishPeriod() {
        return publishPeriod;
    }

    public void setPublishPeriod(Integer publishPeriod) {
        this.publishPeriod = publishPeriod;
    }

    public Integer getPublishRetransmitCount() {
        return publishRetransmitCount;
    }

    public void setPublishRetransmitCount(Integer publishRetransmitCount) {
        this.publishRetransmitCount = publishRetransmitCount;
    }

    /**
     * Accessors for one of the two fields declared at the bottom of the class.
     */
    public Integer getPublishRetransmitIntervalSteps() {
        return publishRetransmitIntervalSteps;
    }

    public void setPublishRetransmitIntervalSteps(Integer publishRetransmitIntervalSteps) {
        this.publishRetransmitIntervalSteps = publishRetransmitIntervalSteps;
    }

    public Integer getTtl() {
        return ttl;
    }

    public void setTtl(Integer ttl) {
        this.ttl = ttl;
    }

    /**
     * These two fields are declared after the methods; field order does not affect access in Java,
     * so they behave like the others.
     */
    private Integer publishRetransmitIntervalSteps;
    private Integer ttl;


}
