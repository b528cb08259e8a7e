/*
 * Holds two opcodes, a group address, an element address, a model id and an app key index as boxed
 * integers, plus an untyped modelIds value. The accessors copy values in and out without any
 * checks.
 */
package datasource.bean;

public class SubscribeGroupAddr {
    /**
     * The Integer fields read as null until set, so callers must check for null before unboxing.
     */
    private Integer opcode;
    private Integer statusOpcode;
    private Integer groupAddr;
    private Integer modelElementAddr;
    private Integer modelId;
    private Integer appKeyIndex;

    public Integer getModelElementAddr() {
        return modelElementAddr;
    }

    public void setModelElementAddr(Integer modelElementAddr) {
        this.modelElementAddr = modelElementAddr;
    }

    public Integer getAppKeyIndex() {
        return appKeyIndex;
    }

    public void setAppKeyIndex(Integer appKeyIndex) {
        this.appKeyIndex = appKeyIndex;
    }

    public Integer getModelId() {
        return modelId;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public Integer getGroupAddr() {
        return groupAddr;
    }

    public void setGroupAddr(Integer groupAddr) {
        this.groupAddr = groupAddr;
    }

    /**
     * Typed as Object, so any value can be stored; callers must cast it back to the type they put
     * in, and a wrong cast fails with a ClassCastException at the caller.
     */
    public Object getModelIds() {
        return modelIds;
    }

    public void setModelIds(Object modelIds) {
        this.modelIds = modelIds;
    }

    private Object modelIds;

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

}
