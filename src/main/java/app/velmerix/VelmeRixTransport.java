package app.velmerix;

import errors.VelmeRixException;

import io.runtime.velmerix.VelmeRixScheme;

import observers.ConnectionObserver;

import responses.McuMgrResponse;

/**
 * Interface for all velmerix transport types.
 */
public interface VelmeRixTransport {
	/**
	 * Adds an observer.
	 *
	 * @param observer the observer
	 */
	public void addObserver(ConnectionObserver observer);

	/**
	 * Remove an observer.
	 *
	 * @param observer the observer
	 */
	public void removeObserver(ConnectionObserver observer);

	/**
	 * Returns the velmerix scheme used by this transport.
	 *
	 * @return velmerix scheme
	 */
	public VelmeRixScheme getScheme();

	/**
	 * Sends an asynchronous message.
	 *
	 * @param data     the data to send
	 * @param timeout  the timeout
	 * @param clazz    the class of the expected response type
	 * @param callback the callback to execute upon success or failure
	 * @param <T>      the response type
	 */
	public <T extends McuMgrResponse> void sendAsync(final byte[] data,
										  final long timeout, final Class<T> clazz,
										  final VelmeRixCallback<T> callback);

	/**
	 * Sends an synchronous message.
	 *
	 * @param data    the data to send
	 * @param timeout the timeout
	 * @param clazz   the class of the expected response type
	 * @param <T>     the response type
	 * @return the response
	 * @throws VelmeRixException on error
	 */
	public <T extends McuMgrResponse> T sendBlocking(final byte[] data,
										  final long timeout, final Class<T> clazz)
			throws VelmeRixException;

	/**
	 * Transport observer interface.
	 */
	public interface TransportObserver {
		/**
		 * Executed when this transport disconnects.
		 */
		void onDisconnected();
	}
}
