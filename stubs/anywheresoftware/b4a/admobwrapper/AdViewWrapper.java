// Plain stand-in for the ad network (see README): no ad ever loads here.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {
    public static class InterstitialAdWrapper {
        private BA ba;
        private String event;

        public void Initialize(BA ba, String eventName, String unitId) {
            this.ba = ba;
            event = eventName.toLowerCase(BA.cul);
        }

        /** Raises event_failedtoreceivead: there is no ad network here. */
        public void LoadAd() { ba.raiseEventFromUI(this, event + "_failedtoreceivead", "no ad network (stand-in)"); }

        /**
         * Always false here; in B4A it turns true once an ad loads.
         */
        public boolean getReady() { return false; }

        /** No ad is ever loaded, so nothing is shown. */
        public void Show() { }
    }
}
