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

    private final String name;
    private final String departement;
    /**
     * A boxed Boolean, so null is possible through setVisited or a parcel, though never through
     * the constructor.
     */
    private Boolean visited;

    private int score;

    private final String  description;

    /**
     * Constructeur de l'objet Destination
     *
     * @param id          : référentiel du lieu
     * @param pathId      : l'identifiant du chemin du lieu sur la carte
     * @param name        : le nom du lieu
     * @param departement : le nom du chemin parent du lieu sur la carte
     * @param visited     : l'état du lieu
     * @param score       : score associé au lieu
     * @param description : description fournie du lieu
     */
    public Destination(int id, String pathId, String name, String departement,boolean visited, int score, String description) {
        this.id = id;
        this.pathId = pathId;
        this.name = name;
        this.departement = departement;
        this.visited = visited;
        this.score = score;
        this.description = description;
    }

    public int getScore() {
        return score;
    }
    public String getDescription() {
        return description;
    }
    public  String getDepartement(){ return departement;}

    public void setVisited(Boolean visited) {
        this.visited = visited;
    }



    public void setScore(int score) {
        this.score = score;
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

    public String getName() {
        return this.name;
    }

    public Boolean getVisited() {
        return visited;
    }

    public int getId() {
        return id;
    }


    // Parcelable interface methods
    Destination(Parcel in) {
        id = in.readInt();
        pathId = in.readString();
        name = in.readString();
        departement = in.readString();
        byte tmpVisited = in.readByte();
        // The visited byte is three-state: 2 means null, 0 means false, and any other value means
        // true.
        visited = tmpVisited == 2 ? null : tmpVisited != 0;
        score = in.readInt();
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
        dest.writeString(name);
        dest.writeString(departement);
        // A null visited is written as 2, since a plain 0/1 byte could not encode it.
        if (visited == null) {
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (visited ? 1 : 0));
        }
        dest.writeInt(score);
        dest.writeString(description);
    }
}
