/*
 * Request model for looking up the status of mesh gateway provision tasks. The POST path and API
 * version sit in private fields, so the caller only supplies the task ID list.
 */
package com.aliyun.alink.business.devicecenter.biz.model.request;

import com.alibaba.fastjson.JSONArray;
import com.aliyun.alink.linksdk.connectsdk.BaseApiRequest;

/**
 * 查询 Mesh 网关 无感添加 任务的状态信息
 */
public class BatchGetGatewayProvisionTaskRequest extends BaseApiRequest {

    /**
     * 请求方式
     * POST or GET
     */
    private String REQUEST_METHOD = "POST";

    /**
     * 请求主机域名(开发者可忽略此配置)
     */
    private String API_HOST = "";

    /**
     * 请求资源地址(开发者可忽略此配置)
     */
    private String API_PATH = "/living/awss/bt/mesh/gateway/provision/devices/task/get";

    /**
     * 请求版本(开发者可忽略此配置)
     */
    private String API_VERSION = "1.0.0";

    /**
     * IDs of the tasks to look up, held as a fastjson array. It is public and also has accessors,
     * and stays null until a caller assigns it.
     */
    public JSONArray taskIdList;

    public JSONArray getTaskIdList() {
        return taskIdList;
    }

    public void setTaskIdList(JSONArray taskIdList) {
        this.taskIdList = taskIdList;
    }
}
