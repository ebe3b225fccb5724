// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search): what every search answers.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
    /** The server's status code; 0 is success. */
    public int status;
}
