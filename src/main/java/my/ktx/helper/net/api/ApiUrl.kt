/*
 * Holds base URLs for the main API, payment, live, image, H5 and license endpoints, each kept as a
 * production and a development constant. Each public value is computed once, when the object
 * initializes, by passing its pair through getUrl.
 */
package my.ktx.helper.net.api

object ApiUrl {
    private const val API_DEV_URL: String = "https://api.dev.example/"
    private const val API_DEV_PAY_URL: String = "https://pay.dev.example/"
    private const val API_DEV_LICENSE_URL: String =
        "hYjkmz1V/WeL+7KwcpXhYl4xPc4Y6RtqpYz1YoyczO57RzufndUbc8HHqsU9FLloQ3u5RDxOv3fA68fwIQJmCAIBIFd5YR8RpYMvkuahn6zpVCYAmeiGZwT4WKCE/r3RMzP1bcQiq7u1p5+upKpxYcseX3oped+bin3tRV3AnbsWTqF7iDriyA+HkO1SqLTDqIBRGNmtlchDjXT5GEwEUwk8ttnIeDYvUiNuLF7CBCnxal5DtBnCuWl/7ZdrLVAh/gqjO0BIQE1HwbskbSIdWB/Pu4oFZthWSJhL6Ozgbo5a+eSgCdwRMjah5p4MLFRhiUKg8Dk7wI2tWNL8ZprOaQ=="
    /**
     * Both live constants hold the same address, so the live URL is the same in either
     * environment.
     */
    private const val API_DEV_LIVE_URL = "https://live-api.example/api/v1"
    private const val API_DEV_IMAGES_URL = "https://files.dev.example/"
    private const val API_DEV_H5_URL = "https://h5.dev.example/"

    private const val API_PRO_URL: String = "https://api.prod.example/"
    private const val API_PRO_PAY_URL: String = "https://pay.prod.example/"
    private const val API_PRO_LICENSE_URL: String =
        "EoXqLiFQ7gQESBKM9yZRjUmIvbQIIGWwxXTsH5wE2fQufK60Pzy6c1ZRlO3Vj1murLt/ttnU5WgID460x2s/g5+wnjbdN8w9LXA2x+37thW+knrCFDSUmuTtMRnNMvQzgRzW0pyu5SFpoZGLYbp8BNRFEVwRDQkzwN4wnPva4FmI9PfJOLBoFbZ+VSYsvMJXCFBFx//yAIY4qxHmdM5If4qRxxMyQtp1vXqWlb+Q/QoWRLHp+RWSRLYkfWf7UKmbp7mkj0WJTo5jnvkWSMm0TKvjnqnyRx6n6yJfrbcs0m3gp8KkCg2x2c1CyYPoxCfubyoVBk67mC0qN0ahYBzRIg=="
    private const val API_PRO_LIVE_URL: String = "https://live-api.example/api/v1"
    private const val API_PRO_IMAGES_URL: String = "https://images.prod.example/"
    private const val API_PRO_H5_URL: String = "https://h5.prod.example/"

    /**
     * Returns proUrl for every pair, so each public URL below equals its production constant.
     */
    private fun getUrl(proUrl: String, devUrl: String): String {
        return proUrl
    }

    @JvmField
    val PRO_URL: String = getUrl(API_PRO_URL, API_DEV_URL)
    @JvmField
    val PRO_PAY_URL: String = getUrl(API_PRO_PAY_URL, API_DEV_PAY_URL)
    @JvmField
    val PRO_LIVE_URL: String = getUrl(API_PRO_LIVE_URL, API_DEV_LIVE_URL)
    val PRO_IMAGES_URL: String = getUrl(API_PRO_IMAGES_URL, API_DEV_IMAGES_URL)
    val PRO_LICENSE_URL: String = getUrl(API_PRO_LICENSE_URL, API_DEV_LICENSE_URL)
    val PRO_H5_URL: String = getUrl(API_PRO_H5_URL, API_DEV_H5_URL)
}
