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
	public final AdapterHandle queryAdapter(String str) throws RemoteException {
		Parcel parcel = obtainData();
		parcel.writeString(str);
		parcel = transact(3, parcel);
		AdapterHandle result = AdapterHandleStub.asInterface(parcel.readStrongBinder());
		parcel.recycle();
		return result;
	}

	@Override
	public final MediationAdapter getMediationAdapter(String str) throws RemoteException {
		MediationAdapter adapter;
		Parcel parcel = obtainData();
		parcel.writeString(str);
		parcel = transact(1, parcel);
		IBinder readStrongBinder = parcel.readStrongBinder();
		if (readStrongBinder == null) {
			adapter = null;
		} else {
			IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
			if (queryLocalInterface instanceof MediationAdapter) {
				adapter = (MediationAdapter) queryLocalInterface;
			} else {
				adapter = new MediationAdapterProxy(readStrongBinder);
			}
		}
		parcel.recycle();
		return adapter;
	}

	@Override
	public final boolean isSupported(String str) throws RemoteException {
		Parcel parcel = obtainData();
		parcel.writeString(str);
		parcel = transact(2, parcel);
		boolean result = ParcelUtils.readBoolean(parcel);
		parcel.recycle();
		return result;
	}
}
