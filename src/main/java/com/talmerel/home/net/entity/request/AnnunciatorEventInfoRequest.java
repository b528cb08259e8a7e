/*
 * Request body carrying one event id, which its only constructor requires.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class AnnunciatorEventInfoRequest {

    private Long eventId;

    public AnnunciatorEventInfoRequest(Long eventId) {
        this.eventId = eventId;
    }
}
