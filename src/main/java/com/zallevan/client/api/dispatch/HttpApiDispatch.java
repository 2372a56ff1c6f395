/*
 * Routes cloud-phone API calls to one of two back ends, chosen by
 * CloudAppClientInternal.clientConfig.isCpcMode, which is read again on every call. When the flag
 * is set, requests go through the open or client API of CloudRequests with an HttpResponseCallback
 * that turns the HttpResponse into an IRequestListener call. Otherwise they are handed to
 * ApiRequest or RequestManager, which then own the request and the listener. A status of exactly
 * 200 counts as success and passes the body string on. Other outcomes pass an error text built
 * from the status code, the response error or a localized connect-failed string. Some methods post
 * their work to ThreadExecutor and return at once, and reqReboot and
 * reqPollingGetCaptureScreenshotUrl read the bundle held by RequestManager.
 */
package com.zallevan.client.api.dispatch;

import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.api.CloudShareApiType;
import com.zallevan.client.api.IRequestListener;
import com.zallevan.client.player.CloudAppClientInternal;
import com.zallevan.client.player.PlayerInitializer;
import com.zallevan.client.request.RequestManager;
import com.zallevan.client.request.ApiRequest;
import com.zallevan.client.request.cpc.CpcPhoneIpParser;
import com.zallevan.client.utils.Utils;
import com.cylara.utils.Log;
import com.cylara.utils.ThreadExecutor;
import com.cylara.utils.ContextHolder;
import com.sq.api.core.HttpResponse;
import com.sq.api.core.callbak.HttpResponseCallback;
import com.sq.sdk.cloudgame.R;

import java.io.IOException;

import org.json.JSONObject;

public final class HttpApiDispatch {

	
	/**
	 * Tag for every Log.info call in this class.
	 */
	public final static String TAG = "HttpApiDispatch";

	/**
	 * 将HTTP响应按状态码分发给监听器的成功或失败回调
	 */
	public static void dispatchResponse(IRequestListener listener, HttpResponse response) {
		// A null listener makes the call a no-op. Nothing is read from the response in that case.
		if (listener != null) {
			if (response != null) {
				// Only 200 counts as success. Any other code, including other 2xx codes, goes to
				// onError.
				if (response.getStatusCode() == 200) {
					listener.onSuccess(response.getBodyByteString());
				} else {
					// The status code is joined to the error text with no separator, so 404 with
					// error text "timeout" gives "404timeout". With no error object it gives 404
					// followed by the connect-failed string.
					listener.onError(
						response.getStatusCode() + ((response.getError() != null) ? "" + response.getError().toString() : ContextHolder.getContext().getString(R.string.streamsdk_dialog_api_msg_connect_failed)));
				}
			} else {
				// A null response has no status code, so only the connect-failed message is sent.
				listener.onError(ContextHolder.getContext().getString(R.string.streamsdk_dialog_api_msg_connect_failed));
			}
		}
	}

	/**
	 * 请求SDK初始化配置
	 */
	public static void reqSdkInitConfig() {
		// PlayerInitializer gets a fresh empty Bundle on every call. The init-config request is
		// then sent only outside CPC mode, with an empty bundle and no listener, so its result is
		// not reported back to the caller.
		PlayerInitializer.init(new Bundle());
		if (!CloudAppClientInternal.clientConfig.isCpcMode) {
			ApiRequest.requestSdkInitConfig(new Bundle(), null);
		}
	}

	/**
	 * 获取设备信息
	 */

	public static void reqDeviceList(Bundle args, IRequestListener requestListener) {
		if (CloudAppClientInternal.clientConfig.isCpcMode) {
			try {
				// The CPC path uses the open API. The callback below maps the response onto the
				// listener in the same way as reqDeviceDistribute and reqTempAuthToken.
				com.zallevan.client.request.cpc.CloudRequests.getInstance().getOpenApi().requestDeviceList(args, new HttpResponseCallback() {

					@Override
					public void onResponse(HttpResponse response) {
						String errorDetail = "";
						if (response != null) {
							if (response.getStatusCode() == 200) {
								if (requestListener != null) {
									requestListener.onSuccess(response.getBodyByteString());
								}
							} else {
								// This error format puts " : " between the code and the error text
								// and uses an empty fallback, so 500 with no error object gives
								// "500 : ".
								errorDetail = response.getStatusCode() + " : "
										+ ((response.getError() != null) ? response.getError().toString() : "");
								if (requestListener != null) {
									requestListener.onError(errorDetail);
								}
							}
						} else {
							if (requestListener != null) {
								// In this method a null response is reported as an empty string,
								// not as the connect-failed text.
								requestListener.onError("");
							}
						}

					}
				});
			} catch (Exception e) {
				// Catches only exceptions thrown while getting the API object or sending the
				// request. These are reported to the listener as connect-failed.
				e.printStackTrace();
				if (requestListener != null) {
					requestListener.onError(ContextHolder.getContext().getString(R.string.streamsdk_dialog_api_msg_connect_failed));
				}
			}
		} else {
			ApiRequest.requestDeviceList(args, requestListener);
		}
	}

	/**
	 * 分配设备
	 */
	public static void reqDeviceDistribute(Bundle args, IRequestListener requestListener) {
		if (CloudAppClientInternal.clientConfig.isCpcMode) {
			try {
				// Uses the same response mapping as reqDeviceList: "code : error" on failure and
				// an empty string for a null response.
				com.zallevan.client.request.cpc.CloudRequests.getInstance().getOpenApi().requestDeviceDistribute(args, new HttpResponseCallback() {

					@Override
					public void onResponse(HttpResponse response) {
						String errorDetail = "";
						if (response != null) {
							if (response.getStatusCode() == 200) {
								if (requestListener != null) {
									requestListener.onSuccess(response.getBodyByteString());
								}
							} else {
								errorDetail = response.getStatusCode() + " : "
										+ ((response.getError() != null) ? response.getError().toString() : "");
								if (requestListener != null) {
									requestListener.onError(errorDetail);
								}
							}
						} else {
							if (requestListener != null) {
								requestListener.onError("");
							}
						}

					}
				});
			} catch (Exception e) {
				// An exception thrown while sending is printed and reported as connect-failed.
				e.printStackTrace();
				if (requestListener != null) {
					requestListener.onError(ContextHolder.getContext().getString(R.string.streamsdk_dialog_api_msg_connect_failed));
				}
			}
		} else {
			ApiRequest.requestDeviceDistribute(args, requestListener);
		}

	}

	/**
	 * 续费设备
	 */
	public static void reqDeviceRenewal(Bundle args, IRequestListener requestListener) {
		if (CloudAppClientInternal.clientConfig.isCpcMode) {
			Log.info(TAG, "pending  to reqDeviceRenewal ");
		} else {
			ApiRequest.requestDeviceRenewal(args, requestListener);
		}
	}

	/**
	 * 冻结设备
	 */
	public static void reqDeviceFreeze(Bundle args, IRequestListener requestListener) {

		if (CloudAppClientInternal.clientConfig.isCpcMode) {
			Log.info(TAG, " pending todo requestDeviceFreeze ");
		} else {
			ApiRequest.requestDeviceFreeze(args, requestListener);
		}
	}

	/**
	 * 回收设备
	 */
	public static void reqDeviceRecycle(Bundle args, IRequestListener requestListener) {
		if (CloudAppClientInternal.clientConfig.isCpcMode) {
			Log.info(TAG, " pending todo reqDeviceRecycle ");
		} else {
			ApiRequest.requestDeviceRecycle(args, requestListener);
		}

	}


	/**
	 * 轮询获取截屏地址
	 */
	public static void reqPollingGetCaptureScreenshotUrl(IRequestListener requestListener) {
		// The shared bundle held by RequestManager supplies the session fields. They are copied
		// into a new bundle, so the shared one is not changed.
		Bundle bundle = RequestManager.getInstance().getBundle();
		Bundle build = new Bundle();
		build.putString("traceCode", bundle.getString("traceCode"));
		build.putString("accessToken", bundle.getString("accessToken"));
		build.putString("secretKey", bundle.getString("secretKey"));
		build.putString("userId", bundle.getString("userId"));
		build.putString("userPhoneId", bundle.getString("userPhoneId"));
		// The value stored under "token" in the shared bundle is sent under the key
		// "roomPlayerSession".
		build.putString("roomPlayerSession", bundle.getString("token"));
		if (CloudAppClientInternal.clientConfig.isCpcMode) {
			Log.info(TAG, " pending todo reqPollingGetCaptureScreenshotUrl ");
		} else {
			ApiRequest.requestPollingCaptureScreenshotUrl(build, requestListener, 10, 3000L);
		}
	}

	/**
	 * 重启设备
	 */
	public static String reqReboot(Bundle args) {
		if (CloudAppClientInternal.clientConfig.isCpcMode) {
			// In CPC mode the client API's reboot result is returned directly, with null as its
			// second argument. args are not merged into the shared bundle on this path.
			return com.zallevan.client.request.cpc.CloudRequests.getInstance().getClientApi().requestReboot(args, null);
		} else {
			Bundle bundleAllInfo = RequestManager.getInstance().getBundle();
			// If RequestManager has no bundle yet, the merge and the key save are skipped, but
			// reboot is still called below.
			if (bundleAllInfo != null) {
				// putAll changes the shared bundle in place. Keys in args overwrite existing
				// values, and later requests that read this bundle see the merged values.
				bundleAllInfo.putAll(args);
				// The secretKey is read after the merge. If args carried none, the previously
				// stored key is saved again.
				String newSecretKey = bundleAllInfo.getString("secretKey");
				Utils.saveSecretKey(newSecretKey);
			}

			// Returns the string result of RequestManager.reboot, which works from the bundle
			// merged above.
			return RequestManager.getInstance().reboot(ContextHolder.getContext());

		}
	}

	/**
	 * 获取用户云手机IP
	 */
	public static void reqUserPhoneIp(Bundle args, IRequestListener requestListener) {
		if (CloudAppClientInternal.clientConfig.isCpcMode) {
			Log.info(TAG, "  to reqUserPhoneIp ");
			try {
				// The client API is used here, not the open API. The callback lets the parser see
				// the data object before the listener is told of success.
				com.zallevan.client.request.cpc.CloudRequests.getInstance().getClientApi().requestUserPhoneIp(args, new HttpResponseCallback() {

					@Override
					public void onResponse(HttpResponse response) {
						String errorDetail = "";
						if (response != null) {
							try {
								if (response.getStatusCode() == 200) {
									String body = response.getBodyByteString();
									JSONObject jsonObject = new JSONObject(body);
									// args is handed to the parser before the listener hears of
									// success. A body that is not JSON goes to the catch below and
									// is reported as the connect-failed message, as is a null
									// response.
									CpcPhoneIpParser.parseUserPhoneIp(args, jsonObject.optJSONObject("data"));
									if (requestListener != null) {
										requestListener.onSuccess(body);
									}
								} else {
									// Errors here join the code and the error text with no
									// separator, falling back to the connect-failed string when
									// there is no error object.
									errorDetail = response.getStatusCode() + ((response.getError() != null) ? response.getError().toString() : ContextHolder.getContext().getString(R.string.streamsdk_dialog_api_msg_connect_failed));
									if (requestListener != null) {
										requestListener.onError(errorDetail);
									}

								}
							} catch (Exception e) {
								// Besides JSON errors, an exception thrown by the parser or by
								// onSuccess itself also lands here. In that case the listener
								// receives onError after onSuccess has already been called.
								e.printStackTrace();
								if (requestListener != null) {
									requestListener.onError(ContextHolder.getContext().getString(R.string.streamsdk_dialog_api_msg_connect_failed));
								}

							}
						} else {
							if (requestListener != null) {
								requestListener.onError(ContextHolder.getContext().getString(R.string.streamsdk_dialog_api_msg_connect_failed));
							}
						}

					}
				});
			} catch (Exception e) {
				// An exception thrown while sending is reported as connect-failed without a stack
				// trace.
				if (requestListener != null) {
					requestListener.onError(ContextHolder.getContext().getString(R.string.streamsdk_dialog_api_msg_connect_failed));
				}
			}

		} else {
			ApiRequest.requestUserPhoneIp(args, requestListener);
		}

	}

	/**
	 * 获取安装黑名单
	 */
	public static void reqInstallBlackList(Bundle args, IRequestListener iRequestListener) {
		// All work, including the mode check, runs on the ThreadExecutor. The caller returns
		// before the request is sent, and listener calls come from a thread other than the
		// caller's.
		ThreadExecutor.getInstance().execute(new Runnable() {

			@Override
			public void run() {
				if (CloudAppClientInternal.clientConfig.isCpcMode) {
					Log.info(TAG, "pending to reqInstallBlackList ");
					try {
						com.zallevan.client.request.cpc.CloudRequests.getInstance().getClientApi().requestInstallBlackList(args, new HttpResponseCallback() {

							@Override
							public void onResponse(HttpResponse response) {
								if (iRequestListener != null) {
									if (response != null) {
										if (response.getStatusCode() == 200) {
											String data = response.getBodyByteString();
											iRequestListener.onSuccess(data);
										} else {
											String errorMsg = response.getError() != null ? response.getError().toString() : ContextHolder.getContext().getString(R.string.streamsdk_dialog_api_msg_connect_failed);
											// Same code-plus-text error format as
											// dispatchResponse, with no separator.
											iRequestListener.onError(response.getStatusCode() + errorMsg);
										}
									} else {
										iRequestListener.onError(ContextHolder.getContext().getString(R.string.streamsdk_dialog_api_msg_connect_failed));
									}

								}
							}
						});
					} catch (Exception e) {
						if (iRequestListener != null) {
							iRequestListener.onError(ContextHolder.getContext().getString(R.string.streamsdk_dialog_api_msg_connect_failed));
						}

					}
				} else {
					// Outside CPC mode a new bundle is built instead of forwarding args. args must
					// be non-null here because getString is called on it.
					Bundle bundle = new Bundle();
					// The caller's clientGroupCode is sent as appGroupCode. The member id comes
					// from RequestManager, and the page size is sent as the string "100".
					bundle.putString("appGroupCode", args.getString("clientGroupCode"));
					bundle.putString("fkMemberId", RequestManager.getInstance().getMemId());
					bundle.putString("pageSize", "100");
					ApiRequest.requestInstallBlackList(bundle, iRequestListener);
				}

			}
		});
	}

	/**
	 * 发送媒体编码信息
	 */
	public static void reqRecordCodec(Bundle body) {
		// Runs in the background and reports to no listener. Outcomes are visible only through
		// logs and printed stack traces.
		ThreadExecutor.getInstance().execute(new Runnable() {

			@Override
			public void run() {

				// One try covers both modes, so an exception from either back end is only printed.
				try {
					if (CloudAppClientInternal.clientConfig.isCpcMode) {
						Log.info(TAG, " to reqRecordCodec ");
						com.zallevan.client.request.cpc.CloudRequests.getInstance().getClientApi().requestRecordCodec(body);
					} else {
						// The non-CPC path does not use body. RequestManager records the codec
						// from its own state and the context.
						RequestManager.getInstance().recordNewCodec(ContextHolder.getContext());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

	/**
	 * 获取SDK最新的修复版本信息
	 */
	public static void reqSdkLatestFixVersion(Bundle args, IRequestListener requestListener) {
		// The whole request, including the mode check, runs on the ThreadExecutor, so the caller
		// returns before any listener call.
		ThreadExecutor.getInstance().execute(new Runnable() {

			@Override
			public void run() {
				if (CloudAppClientInternal.clientConfig.isCpcMode) {
					Log.info(TAG, "  to renewalClientToken ");
					try {
						com.zallevan.client.request.cpc.CloudRequests.getInstance().getOpenApi().requestSdkLatestFixVersion(args, new HttpResponseCallback() {

							@Override
							public void onResponse(HttpResponse response) {
								if (requestListener != null) {
									if (response != null) {
										if (response.getStatusCode() == 200) {
											String data = response.getBodyByteString();
											requestListener.onSuccess(data);
										} else {
											String errorMsg = response.getError() != null ? response.getError().toString() : ContextHolder.getContext().getString(R.string.streamsdk_dialog_api_msg_connect_failed);
											// Same code-plus-text error format as the other client
											// callbacks.
											requestListener.onError(response.getStatusCode() + errorMsg);
										}
									} else {
										requestListener.onError(ContextHolder.getContext().getString(R.string.streamsdk_dialog_api_msg_connect_failed));
									}

								}
							}
						});
					} catch (Exception e) {
						if (requestListener != null) {
							requestListener.onError(ContextHolder.getContext().getString(R.string.streamsdk_dialog_api_msg_connect_failed));
						}
					}
				} else {
					Log.info(TAG, "reqSdkLatestFixVersion");
				}

			}
		});
	}

	/**
	 * 根据手机号获取userId
	 */
	public static void reqGetUserIdByPhoneNumber(Bundle args, IRequestListener requestListener) {
		// The lambda runs on the ThreadExecutor. In CPC mode the response is handled by
		// UserIdByPhoneCallback, which receives the caller's listener.
		ThreadExecutor.getInstance().execute(() -> {
			if (CloudAppClientInternal.clientConfig.isCpcMode) {
				try {
					com.zallevan.client.request.cpc.CloudRequests.getInstance().getOpenApi().requestUserIdByPhoneNumber(args, new UserIdByPhoneCallback(requestListener));
				} catch (Exception exception) {
					// Only exceptions thrown while sending are caught here. They are reported as
					// connect-failed.
					if (requestListener != null) {
						requestListener.onError(ContextHolder.getContext().getString(R.string.streamsdk_dialog_api_msg_connect_failed));
					}
				}
			} else {
				Log.info(TAG, "reqGetUserIdByPhoneNumber");
			}
		});
	}

	/**
	 * 注册userId
	 */
	public static void reqRegisterUserId(Bundle args, IRequestListener requestListener) {
		if (CloudAppClientInternal.clientConfig.isCpcMode) {
			Log.info(TAG, "  to reqRegisterUserId ");
			try {
				// The open API handles registration. The callback checks for a null response
				// before it checks the listener.
				com.zallevan.client.request.cpc.CloudRequests.getInstance().getOpenApi().requestRegisterUserId(args, new HttpResponseCallback() {

					@Override
					public void onResponse(HttpResponse response) {
						// A null response is reported as the connect-failed message.
						if (response != null) {
							if (requestListener != null) {
								if (response.getStatusCode() == 200) {
									String data = response.getBodyByteString();
									requestListener.onSuccess(data);
								} else {
									String errorMsg = response.getError() != null ? response.getError().toString() : ContextHolder.getContext().getString(R.string.streamsdk_dialog_api_msg_connect_failed);
									// Error format: the status code directly followed by the error
									// text or the connect-failed string.
									requestListener.onError(response.getStatusCode() + errorMsg);
								}

							}
						} else {
							if (requestListener != null) {
								requestListener.onError(ContextHolder.getContext().getString(R.string.streamsdk_dialog_api_msg_connect_failed));
							}
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
				if (requestListener != null) {
					// Unlike most methods here, the exception's own message is reported, which may
					// be null, instead of the connect-failed text.
					requestListener.onError(e.getMessage());
				}
			}

		}
	}

	/**
	 * 拉取系统公告
	 */
	public static void reqSystemAnnocument(Bundle args, IRequestListener requestListener) {
		if (CloudAppClientInternal.clientConfig.isCpcMode) {
			Log.info(TAG, "  to reqSystemAnnocument ");
			try {
				com.zallevan.client.request.cpc.CloudRequests.getInstance().getClientApi().requestSystemAnnouncement(args, new HttpResponseCallback() {

					@Override
					public void onResponse(HttpResponse response) {
						// The status code is not checked. Any body is parsed, and a null response,
						// a non-JSON body or a missing "data" object throws and is reported below
						// through e.getMessage().
						try {
							String body = response.getBodyByteString();
							JSONObject jsonObject = new JSONObject(body);
							JSONObject dataJsonObject = jsonObject.getJSONObject("data");
							if (dataJsonObject != null) {
								// labelType is mapped to a warnType field added to the data
								// object: 2 gives warnType 1, and 5 gives warnType 2. For example,
								// {"labelType":5} becomes {"labelType":5,"warnType":2}, and any
								// other value leaves the object unchanged.
								if (dataJsonObject.has("labelType")) {
									if (dataJsonObject.getInt("labelType") == 2) {
										dataJsonObject.put("warnType", 1);
									} else if (dataJsonObject.getInt("labelType") == 5) {
										dataJsonObject.put("warnType", 2);
									}
								}
							}
							if (requestListener != null) {
								// The listener receives only the data object's JSON text, not the
								// whole response body.
								requestListener.onSuccess(dataJsonObject.toString());
							}

						} catch (Exception e) {
							if (requestListener != null) {
								// Both parse failures and exceptions from onSuccess are reported
								// with the exception message.
								requestListener.onError(e.getMessage());
							}

						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
				if (requestListener != null) {
					requestListener.onError(e.getMessage());
				}
			}

		} else {
			ApiRequest.requestSystemAnnouncement(args, requestListener);
		}
	}

	/**
	 * 续期客户端token
	 */
	public static void renewalClientToken(Bundle args) {
		// Fire-and-forget token renewal on the ThreadExecutor. No listener is involved.
		ThreadExecutor.getInstance().execute(new Runnable() {

			@Override
			public void run() {
				if (CloudAppClientInternal.clientConfig.isCpcMode) {
					Log.info(TAG, "pending  to renewalClientToken ");
					try {
						com.zallevan.client.request.cpc.CloudRequests.getInstance().getClientApi().requestRenewalClientToken(args, new HttpResponseCallback() {

							@Override
							public void onResponse(HttpResponse response) {
								// Only a 200 response is logged. Other status codes and a null
								// response produce no output at all.
								if (response != null) {
									if (response.getStatusCode() == 200) {
										String body = response.getBodyByteString();
										Log.info(TAG, "renewalClientToken success");
									}
								}
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else {
					// The non-CPC path does not use args. RequestManager renews using its own
					// stored state.
					RequestManager.getInstance().renewalToken(ContextHolder.getContext());
				}
			}
		});
	}

	/**
	 * 获取日志上传的临时地址
	 */
	public static void reqLogUploadObsUrl(Bundle args, IRequestListener requestListener) {
		if (CloudAppClientInternal.clientConfig.isCpcMode) {
			// No try surrounds this call, so an exception thrown while getting the API or sending
			// the request propagates to the caller instead of reaching the listener.
			com.zallevan.client.request.cpc.CloudRequests.getInstance().getClientApi().requestUploadLogTempUrl(args, new HttpResponseCallback() {

				@Override
				public void onResponse(HttpResponse response) {
					if (requestListener != null) {
						if (response != null) {
							if (response.getStatusCode() == 200) {
								String data = response.getBodyByteString();
								requestListener.onSuccess(data);
							} else {
								String errorMsg = response.getError() != null ? response.getError().toString() : ContextHolder.getContext().getString(R.string.streamsdk_dialog_api_msg_connect_failed);
								// Error format: the code followed directly by the error text or
								// the connect-failed string.
								requestListener.onError(response.getStatusCode() + errorMsg);
							}

						} else {
							requestListener.onError(ContextHolder.getContext().getString(R.string.streamsdk_dialog_api_msg_connect_failed));
						}

					}
				}
			});
		} else {
			ApiRequest.requestLogUploadObsUrl(args, requestListener);
		}

	}

	/**
	 * 下载i18n语言配置接口
	 */
	public static String reqDownloadI18LanguageConfig(String packageName, String lang, Bundle args) throws IOException {
		String responseData = "";
		// Runs synchronously and returns the downloaded text. An IOException from either path
		// propagates to the caller.
		if (CloudAppClientInternal.clientConfig.isCpcMode) {
			Log.info(TAG, " CPC to reqDownloadI18LanguageConfig ");
			responseData = com.zallevan.client.request.cpc.CloudRequests.getInstance().getClientApi().downloadI18LanguageConfig(packageName, lang, args);
		} else {
			// The "default" substitution for an empty or null package name applies only to the
			// non-CPC path. The CPC call receives packageName as given.
			if (TextUtils.isEmpty(packageName)) {
				packageName = "default";
			}
			// The package name is placed into a localized path template. The Chinese template is
			// the default.
			String request_path = String.format(ContextHolder.getContext().getString(R.string.config_i18n_cn), packageName);
			// Only the exact value "en" selects the English template. Any other value, including
			// null or "EN", keeps the Chinese one.
			if ("en".equals(lang)) {
				request_path = String.format(ContextHolder.getContext().getString(R.string.config_i18n_en), packageName);
			}
			Log.info(TAG, "SQC reqDownloadI18LanguageConfig request_path == " + request_path);
			// The result of RequestManager's download replaces the initial empty string and is
			// returned as is.
			responseData = RequestManager.getInstance().downloadDefaultI18Config(ContextHolder.getContext(), request_path);
		}
		return responseData;
	}

	/**
	 * 上报OBS日志记录
	 */

	public static void reqReortObsLogRecord(Bundle body, IRequestListener requestListener) {
		if (CloudAppClientInternal.clientConfig.isCpcMode) {
			// As in reqLogUploadObsUrl, there is no try here, so a send-time exception reaches the
			// caller and not the listener.
			com.zallevan.client.request.cpc.CloudRequests.getInstance().getClientApi().requestReportObsLogRecord(body, new HttpResponseCallback() {

				@Override
				public void onResponse(HttpResponse response) {
					if (requestListener != null) {
						if (response != null) {
							if (response.getStatusCode() == 200) {
								String data = response.getBodyByteString();
								requestListener.onSuccess(data);
							} else {
								String errorMsg = response.getError() != null ? response.getError().toString() : ContextHolder.getContext().getString(R.string.streamsdk_dialog_api_msg_connect_failed);
								// Error format: the code followed directly by the error text or
								// the connect-failed string.
								requestListener.onError(response.getStatusCode() + errorMsg);
							}

						} else {
							requestListener.onError(ContextHolder.getContext().getString(R.string.streamsdk_dialog_api_msg_connect_failed));
						}

					}
				}
			});
		} else {
			ApiRequest.requestReportObsLogRecord(body, requestListener);
		}

	}

	/**
	 * 获取临时授权码
	 */
	public static void reqTempAuthToken(Bundle body, IRequestListener requestListener) {

		// One try covers both modes. An exception thrown while sending is printed and reported
		// to the listener as the connect-failed message.
		try {
			if (CloudAppClientInternal.clientConfig.isCpcMode) {
				com.zallevan.client.request.cpc.CloudRequests.getInstance().getOpenApi().requestTempAuthToken(body, new HttpResponseCallback() {

					@Override
					public void onResponse(HttpResponse response) {
						String errorDetail = "";
						if (response != null) {
							if (response.getStatusCode() == 200) {
								// On 200 the listener receives the value produced by
								// OpenApiResponseParser.parseTempAuthToken from the response, not
								// the raw body.
								String tempTokenData = com.zallevan.client.request.cpc.openapi.OpenApiResponseParser.parseTempAuthToken(response);
								if (requestListener != null) {
									requestListener.onSuccess(tempTokenData);
								}
							} else {
								// Error format: "code : error", with an empty fallback. A null
								// response, handled below, is reported as an empty string.
								errorDetail = response.getStatusCode() + " : "
										+ ((response.getError() != null) ? response.getError().toString() : "");
								if (requestListener != null) {
									requestListener.onError(errorDetail);
								}
							}
						} else {
							if (requestListener != null) {
								requestListener.onError("");
							}
						}

					}
				});
			} else {
				ApiRequest.requestTempAuthToken(body, requestListener);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (requestListener != null) {
				requestListener.onError(ContextHolder.getContext().getString(R.string.streamsdk_dialog_api_msg_connect_failed));
			}
		}
	}

	/**
	 * 截屏接口
	 */
	public static void reqCaptureScreenshot(Bundle body, IRequestListener requestListener) {
		if (CloudAppClientInternal.clientConfig.isCpcMode) {
			Log.info(TAG, " pending todo reqCaptureScreenshot ");
		} else {
			ApiRequest.requestCaptureScreenshot(body, requestListener);
		}

	}

	/**
	 * 截屏通知接口
	 */

	public static void reqNotifyScreenshot(Bundle body, IRequestListener requestListener) {
		if (CloudAppClientInternal.clientConfig.isCpcMode) {
			Log.info(TAG, " todo reqNotifyScreenshot ");
			try {
				// The client API is used. The existing comment below describes how errors and a
				// null response are reported.
				com.zallevan.client.request.cpc.CloudRequests.getInstance().getClientApi().requestNotifyScreenshot(body, new HttpResponseCallback() {

					@Override
					public void onResponse(HttpResponse response) {
						String errorDetail = "";
						// A null response is reported as the connect-failed message. Errors use
						// the "code : error" format, falling back to the connect-failed text.
						if (response != null) {
							if (response.getStatusCode() == 200) {
								if (requestListener != null) {
									requestListener.onSuccess(response.getBodyByteString());
								}
							} else {
								errorDetail = response.getStatusCode() + " : " + (((response.getError()) != null)
										? response.getError().toString()
										: ContextHolder.getContext().getString(R.string.streamsdk_dialog_api_msg_connect_failed));
								if (requestListener != null) {
									requestListener.onError(errorDetail);
								}
							}
						} else {
							if (requestListener != null) {
								requestListener.onError(ContextHolder.getContext().getString(R.string.streamsdk_dialog_api_msg_connect_failed));
							}
						}

					}
				});
			} catch (Exception e) {
				// An exception thrown while sending is printed and reported as connect-failed.
				e.printStackTrace();
				if (requestListener != null) {
					requestListener.onError(ContextHolder.getContext().getString(R.string.streamsdk_dialog_api_msg_connect_failed));
				}
			}

		} else {
			ApiRequest.requestNotifyScreenshot(body, requestListener);
		}

	}

	public static void reqRoomRightRefresh(Bundle body, IRequestListener requestListener) {
		if (CloudAppClientInternal.clientConfig.isCpcMode) {
			Log.info(TAG, "pending  to reqRoomRightRefresh ");
		} else {
			ApiRequest.requestRoomRightRefresh(body, requestListener);
		}
	}

	public static void reqRoomRightGrant(Bundle body, IRequestListener requestListener) {
		if (CloudAppClientInternal.clientConfig.isCpcMode) {
			Log.info(TAG, "pending  to reqRoomRightGrant ");
		} else {
			ApiRequest.requestRoomRightGrant(body, requestListener);
		}

	}
	public static void reqCloudShareApi(CloudShareApiType cloudShareApiType,Bundle body, IRequestListener requestListener) {
		if (CloudAppClientInternal.clientConfig.isCpcMode) {
			Log.info(TAG, "pending  to reqCloudShareApi ");
		} else {
			// The CloudShareApiType and body are passed unchanged to ApiRequest, which selects the
			// request from the type.
			ApiRequest.requestCloudShareApi(cloudShareApiType,body, requestListener);
		}
	}
}
