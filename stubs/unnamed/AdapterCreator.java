// Plain stand-in for the ad SDK's mediation adapter creator interface.
package unnamed;

import android.os.RemoteException;

interface AdapterCreator {
    AdapterHandle queryAdapter(String className) throws RemoteException;

    MediationAdapter getMediationAdapter(String className) throws RemoteException;

    boolean isSupported(String className) throws RemoteException;
}
