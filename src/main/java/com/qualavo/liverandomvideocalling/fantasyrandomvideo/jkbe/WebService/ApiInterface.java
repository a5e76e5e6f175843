/*
 * Declares two Retrofit calls that return raw, unparsed response bodies for the caller to decode.
 */
package com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.WebService;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiInterface {

    @FormUrlEncoded
    @POST("appServices/getQuckcodeAds.php")
    Call<ResponseBody> getHomeAdsData(@Field("pkgname") String packageName);

    @GET
    Call<ResponseBody> getVersionDataFromServer(@Url String url);
}
