/*
 * Response type whose BaseResponse payload is a list of QiniuTokenEntity.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseResponse;

import java.util.List;

public class QiniuTokenResponse extends BaseResponse<List<QiniuTokenEntity>> {
}
