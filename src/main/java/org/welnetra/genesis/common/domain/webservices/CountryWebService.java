/*
 * Static requests for country records, through one shared Country-typed client: all of them, those
 * since a data version, or one by code. The same client also sends a password-sender POST.
 */
package org.welnetra.genesis.common.domain.webservices;

import java.util.HashMap;
import java.util.Map;

import org.welnetra.genesis.common.domain.entities.Country;
import org.welnetra.genesis.common.domain.webservices.models.CommonCallBack;
import org.welnetra.genesis.common.domain.webservices.models.CommonHttpClient;

public abstract class CountryWebService {

    protected static final CommonHttpClient<Country> HTTP_CLIENT = new CommonHttpClient<>(Country.class);
    /**
     * Fixed when the class is first loaded, from the base URL at that moment, so CommonWebService
     * must be initialized first.
     */
    protected static final String END_POINT = CommonWebService.baseUrlEndPoint() +"/api/public/countries";

    public static void getAll(final CommonCallBack<Country> commonCallBack) {
        HTTP_CLIENT.doGet(END_POINT, commonCallBack);
    }

    public static void fetchAll(Long lastDataVersion, final CommonCallBack<Country> commonCallBack) {
        HTTP_CLIENT.doGet(END_POINT+"?lastVersion="+lastDataVersion, commonCallBack);
    }

    public static void getById(String code, final CommonCallBack<Country> commonCallBack) {
        HTTP_CLIENT.doGet(END_POINT+"/"+code, commonCallBack);
    }

    /**
     * Reads baseUrlEndPoint() at call time instead of using END_POINT, and posts the email and
     * password in the body map; the response is parsed by the same Country-typed client.
     */
    public static void sendPassword(final String email, final String password, final CommonCallBack<Country> commonCallBack) {

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("email", email);
        paramMap.put("password", password);
        HTTP_CLIENT.doPost(CommonWebService.baseUrlEndPoint() +"/api/public/users/password-sender", paramMap, commonCallBack);
    }
}
