/*
 * Client-side binder proxy for a remote adapter-creator interface. Each call writes one class name
 * into a parcel and sends it under its own transaction code: 1 fetches an adapter, 2 checks
 * support and 3 fetches an adapter handle. It then reads a single value from the reply and
 * recycles the reply before returning.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdapterCreatorProxy extends BaseProxy implements AdapterCreator {
	public AdapterCreatorProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
	}

	@Override
	public final AdapterHandle queryAdapter(String className) throws RemoteException {
		Parcel parcel = obtainData();
		parcel.writeString(className);
		parcel = transact(3, parcel);
		AdapterHandle result = AdapterHandleStub.asInterface(parcel.readStrongBinder());
		parcel.recycle();
		return result;
	}

	@Override
	public final MediationAdapter getMediationAdapter(String className) throws RemoteException {
		MediationAdapter adapter;
		Parcel parcel = obtainData();
		parcel.writeString(className);
		parcel = transact(1, parcel);
		IBinder binder = parcel.readStrongBinder();
		// A null binder in the reply means there is no adapter, so null is returned instead of a
		// proxy.
		if (binder == null) {
			adapter = null;
		} else {
			// When the binder lives in this process, its local implementation is used directly.
			// Otherwise calls go through a proxy that marshals them across the binder.
			IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
			if (localInterface instanceof MediationAdapter) {
				adapter = (MediationAdapter) localInterface;
			} else {
				adapter = new MediationAdapterProxy(binder);
			}
		}
		parcel.recycle();
		return adapter;
	}

	@Override
	public final boolean isSupported(String className) throws RemoteException {
		Parcel parcel = obtainData();
		parcel.writeString(className);
		parcel = transact(2, parcel);
		boolean result = ParcelUtils.readBoolean(parcel);
		parcel.recycle();
		return result;
	}
}
