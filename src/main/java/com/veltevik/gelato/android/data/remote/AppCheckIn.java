/*
 * Carries a check-in payload of app version info, device info, endpoint info and a first-launch
 * flag. It is built either through the nested builder or through the no-argument constructor plus
 * setters that return the same instance for chaining. Equality and hashing cover all four fields,
 * and a null field matches only a null field. The object stays mutable after construction, so a
 * setter call also changes what equals and hashCode return.
 */
package com.veltevik.gelato.android.data.remote;

import androidx.annotation.Keep;

import com.veltevik.gelato.android.common.dto.checkin.request.DeviceInfo;
import com.veltevik.gelato.android.common.dto.checkin.request.EndpointInfo;

@Keep
public class AppCheckIn {

	private AppVersionInfo app;
	private DeviceInfo device;
	private EndpointInfo endpoint;
	private boolean isFirstAppLaunch;

	/**
	 * Used by AppCheckInBuilder.build(). It stores the given references as they are, with no null
	 * checks.
	 */
	AppCheckIn(
		AppVersionInfo app, DeviceInfo device, EndpointInfo endpoint,
		boolean isFirstAppLaunch
	) {
		this.app = app;
		this.device = device;
		this.endpoint = endpoint;
		this.isFirstAppLaunch = isFirstAppLaunch;
	}

	public static AppCheckInBuilder builder() {
		return new AppCheckInBuilder();
	}

	/**
	 * Lets a subclass that overrides this refuse equality with plain instances; equals calls it on
	 * the other object.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof AppCheckIn;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		} else if (!(o instanceof AppCheckIn)) {
			return false;
		} else {
			AppCheckIn other = (AppCheckIn) o;
			// Asking the other side keeps equals symmetric when either object belongs to a
			// subclass with a narrower canEqual.
			if (!other.canEqual(this)) {
				return false;
			} else {
				Object thisValue = this.getApp();
				Object otherValue = other.getApp();
				if (thisValue == null) {
					if (otherValue != null) {
						return false;
					}
				} else if (!thisValue.equals(otherValue)) {
					return false;
				}

				thisValue = this.getDevice();
				otherValue = other.getDevice();
				if (thisValue == null) {
					if (otherValue != null) {
						return false;
					}
				} else if (!thisValue.equals(otherValue)) {
					return false;
				}

				thisValue = this.getEndpoint();
				otherValue = other.getEndpoint();
				if (thisValue == null) {
					if (otherValue != null) {
						return false;
					}
				} else if (!thisValue.equals(otherValue)) {
					return false;
				}

				return this.isFirstAppLaunch() == other.isFirstAppLaunch();
			}
		}
	}

	public AppVersionInfo getApp() {
		return this.app;
	}

	public DeviceInfo getDevice() {
		return this.device;
	}

	public EndpointInfo getEndpoint() {
		return this.endpoint;
	}

	@Override
	public int hashCode() {
		Object value = this.getApp();
		// Worked case with all three objects null and isFirstAppLaunch false: 43, then (43+59)*59
		// = 6018, +43 = 6061, *59 = 357599, +43 = 357642, *59 = 21100878, +97 = 21100975. Larger
		// field hashes overflow int and wrap without error.
		int result = value == null ? 43 : value.hashCode();
		result = (result + 59) * 59;
		value = this.getDevice();
		result += value == null ? 43 : value.hashCode();
		result *= 59;
		value = this.getEndpoint();
		result += value == null ? 43 : value.hashCode();
		result *= 59;
		result += this.isFirstAppLaunch() ? 79 : 97;
		return result;
	}

	public boolean isFirstAppLaunch() {
		return this.isFirstAppLaunch;
	}

	/**
	 * Setters change this instance in place, so changing a field while the object sits in a
	 * hash-based collection leaves it filed under its old hash.
	 */
	public AppCheckIn setApp(AppVersionInfo app) {
		this.app = app;
		return this;
	}

	public AppCheckIn setDevice(DeviceInfo device) {
		this.device = device;
		return this;
	}

	public AppCheckIn setEndpoint(EndpointInfo endpoint) {
		this.endpoint = endpoint;
		return this;
	}

	public AppCheckIn setFirstAppLaunch(boolean isFirstAppLaunch) {
		this.isFirstAppLaunch = isFirstAppLaunch;
		return this;
	}

	@Override
	public String toString() {
		return "AppCheckIn(app=" + this.getApp() + ", device=" + this.getDevice() + ", endpoint=" + this.getEndpoint()
			+ ", isFirstAppLaunch=" + this.isFirstAppLaunch() + ")";
	}

	public AppCheckIn() {
	}

	/**
	 * Unset builder fields stay null or false. Each build() call returns a new AppCheckIn that
	 * shares the same referenced objects.
	 */
	public static class AppCheckInBuilder {

		private AppVersionInfo app;
		private DeviceInfo device;
		private EndpointInfo endpoint;
		private boolean isFirstAppLaunch;

		AppCheckInBuilder() {
		}

		public AppCheckInBuilder app(AppVersionInfo app) {
			this.app = app;
			return this;
		}

		public AppCheckIn build() {
			return new AppCheckIn(this.app, this.device, this.endpoint, this.isFirstAppLaunch);
		}

		public AppCheckInBuilder device(DeviceInfo device) {
			this.device = device;
			return this;
		}

		public AppCheckInBuilder endpoint(EndpointInfo endpoint) {
			this.endpoint = endpoint;
			return this;
		}

		public AppCheckInBuilder isFirstAppLaunch(boolean isFirstAppLaunch) {
			this.isFirstAppLaunch = isFirstAppLaunch;
			return this;
		}

		@Override
		public String toString() {
			return "AppCheckIn.AppCheckInBuilder(app=" + this.app + ", device=" + this.device + ", endpoint="
				+ this.endpoint + ", isFirstAppLaunch=" + this.isFirstAppLaunch + ")";
		}
	}
}
