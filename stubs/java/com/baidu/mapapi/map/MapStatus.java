// Stand-in for the Baidu map SDK (com.baidu.mapapi): where the map looks: its centre and
// zoom level (3 to 21, larger is closer).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "MapStatus{target=" + target + ", zoom=" + zoom + "}";
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        /** Parts left unset keep the map's current value when the status is applied. */
        public MapStatus build() {
            return new MapStatus(target, zoom);
        }
    }
}
