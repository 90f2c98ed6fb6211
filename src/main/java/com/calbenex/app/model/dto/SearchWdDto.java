package com.calbenex.app.model.dto;

import java.util.List;

/**
 * The hot search words the server suggests.
 */
public class SearchWdDto {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
