/*
 * Lists USSD execution processes by country code, with or without a lastVersion, or gets one by
 * id, all through one shared client whose responses reach the caller's callback.
 */
package org.welnetra.genesis.common.domain.webservices;

import org.welnetra.genesis.common.domain.entities.UssdExecutionProcess;
import org.welnetra.genesis.common.domain.webservices.models.CommonCallBack;
import org.welnetra.genesis.common.domain.webservices.models.CommonHttpClient;

public abstract class UssdExecutionProcessWebService {

    protected static final CommonHttpClient<UssdExecutionProcess> HTTP_CLIENT = new CommonHttpClient<>(UssdExecutionProcess.class);

    /**
     * Fixed at class initialization from the base URL read at that time.
     */
    protected static final String END_POINT = CommonWebService.baseUrlEndPoint() + "/api/public/Ussd-execution-process";

    public static void getAll(String countryCode,CommonCallBack<UssdExecutionProcess> commonCallBack) {
        HTTP_CLIENT.doGet(END_POINT + "?countryCode=" + countryCode, commonCallBack);
    }
    public static void fetchAll(Long lastDataVersion,String countryCode, CommonCallBack<UssdExecutionProcess> commonCallBack) {
        // The lastDataVersion Long is concatenated as text, so a null value becomes the text null.
        HTTP_CLIENT.doGet(END_POINT + "?countryCode=" + countryCode + "&&lastVersion=" + lastDataVersion, commonCallBack);
    }

    public static void getById(String id, CommonCallBack<UssdExecutionProcess> commonCallBack) {
        HTTP_CLIENT.doGet(END_POINT + "/" + id, commonCallBack);
    }
}
