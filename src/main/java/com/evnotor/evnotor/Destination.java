package com.evnotor.evnotor;

import android.os.Parcel;
import android.os.Parcelable;

import com.richpath.RichPath;
import com.richpath.RichPathView;

/**
 * Objet servant à remplir la base de données,
 * équivaut à une entrée remplie
 */

public class Destination implements Parcelable {

    private final int id;

    private final String pathId;

    private final String category;
    private final String region;
    /**
     * A boxed Boolean, so null is possible through setFinished or a parcel, though never through
     * the constructor.
     */
    private Boolean finished;

    private int indice;

    private final String  description;

    /**
     * Constructeur de l'objet Destination
     *
     * @param id          : référentiel du lieu
     * @param pathId      : l'identifiant du chemin du lieu sur la carte
     * @param category    : la catégorie du lieu
     * @param region      : la région, nom du chemin parent du lieu sur la carte
     * @param finished    : l'état du lieu
     * @param indice      : nombre d'indices utilisés pour le lieu
     * @param description : description fournie du lieu
     */
    public Destination(int id, String pathId, String category, String region,boolean finished, int indice, String description) {
        this.id = id;
        this.pathId = pathId;
        this.category = category;
        this.region = region;
        this.finished = finished;
        this.indice = indice;
        this.description = description;
    }

    public int getIndice() {
        return indice;
    }
    public String getDescription() {
        return description;
    }
    public  String getRegion(){ return region;}

    public void setFinished(Boolean finished) {
        this.finished = finished;
    }



    public void setIndice(int indice) {
        this.indice = indice;
    }

    /**
     * @param pathView : vue contenant les chemins de la carte
     * @return le chemin portant l'identifiant de la destination
     */
    public RichPath getPath(RichPathView pathView) {
        return pathView.findRichPathByName(this.pathId);
    }

    public String getPathId() {
        return this.pathId;
    }

    public String getCategory() {
        return this.category;
    }

    public Boolean getFinished() {
        return finished;
    }

    public int getId() {
        return id;
    }


    // Parcelable interface methods
    Destination(Parcel in) {
        id = in.readInt();
        pathId = in.readString();
        category = in.readString();
        region = in.readString();
        byte tmpFinished = in.readByte();
        // The finished byte is three-state: 2 means null, 0 means false, and any other value means
        // true.
        finished = tmpFinished == 2 ? null : tmpFinished != 0;
        indice = in.readInt();
        description = in.readString();
    }

    public static final Creator<Destination> CREATOR = new Creator<Destination>() {
        @Override
        public Destination createFromParcel(Parcel in) {
            return new Destination(in);
        }

        @Override
        public Destination[] newArray(int size) {
            return new Destination[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(pathId);
        dest.writeString(category);
        dest.writeString(region);
        // A null finished is written as 2, since a plain 0/1 byte could not encode it.
        if (finished == null) {
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (finished ? 1 : 0));
        }
        dest.writeInt(indice);
        dest.writeString(description);
    }
}
