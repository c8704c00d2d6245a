package app.assets;

public class ParticleLoader {

    public d.b.b.p.d_2 assetManager;

    public ParticleLoader(d.b.b.p.d_2 assetManager) {
        this.assetManager = assetManager;

        // Both particle files are requested with the same type, d.b.b.t.r.f.
        assetManager.z("particles/trail.particle", d.b.b.t.r.f.class);
        this.assetManager.z("particles/laser.particle", d.b.b.t.r.f.class);
    }
}
