/*
 * Adds no fields; only the inherited code and message are read.
 */
package hashtag.cta.android.app.model.response;

public class SaveDeviceResponse extends BaseResponse {
}
