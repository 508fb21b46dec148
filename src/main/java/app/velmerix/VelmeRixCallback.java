package app.velmerix;

import errors.VelmeRixException;

import responses.McuMgrResponse;

/**
 * Receives the outcome of an asynchronously sent velmerix command.
 *
 * @param <T> response object type
 */
public interface VelmeRixCallback<T extends McuMgrResponse> {
	/**
	 * Executed upon successful completion of an velmerix command.
	 *
	 * @param response response object
	 */
	public void onSuccess(T response);

	/**
	 * Executed upon a failed velmerix command.
	 *
	 * @param error exception containing the error details
	 */
	public void onError(VelmeRixException error);
}
