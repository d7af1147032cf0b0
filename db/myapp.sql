-- Source of src/main/assets/database/myapp.db, the database bundled with the app and copied
-- by Room (createFromAsset) when the app creates its database. Edit this file, not the .db.
--
-- Rebuild the asset from the project root with:
--   rm -f src/main/assets/database/myapp.db && sqlite3 src/main/assets/database/myapp.db < db/myapp.sql
--
-- The tables are exactly those that AppDatabase_Impl creates and validates (schema version 12).
-- room_master_table is not created here: Room writes it itself.
-- Region names must match the region paths of res/drawable/map_france.xml and the colour and
-- logo resources derived from them; Departements and Villes answers must match the names of the
-- place paths in map_france.xml.
-- Answer rules (puzzle keyboard): once accents are removed and letters upper-cased, at most 18
-- distinct letters A-Z; only letters, space, hyphen and ASCII apostrophe; no word over 20 letters.

PRAGMA foreign_keys = OFF;
BEGIN TRANSACTION;

CREATE TABLE `Question` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `answer` TEXT, `category` TEXT, `region` TEXT, `finished` INTEGER, `indice` INTEGER NOT NULL, `info` TEXT);
CREATE TABLE `Region` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `locked` INTEGER NOT NULL);

-- Regions: only Occitanie starts unlocked.
INSERT INTO `Region` (`id`, `name`, `locked`) VALUES (1, 'Occitanie', 0);
INSERT INTO `Region` (`id`, `name`, `locked`) VALUES (2, 'Auvergne-Rhône-Alpes', 1);
INSERT INTO `Region` (`id`, `name`, `locked`) VALUES (3, 'Bourgogne-Franche-Comté', 1);
INSERT INTO `Region` (`id`, `name`, `locked`) VALUES (4, 'Bretagne', 1);
INSERT INTO `Region` (`id`, `name`, `locked`) VALUES (5, 'Centre-Val de Loire', 1);
INSERT INTO `Region` (`id`, `name`, `locked`) VALUES (6, 'Corse', 1);
INSERT INTO `Region` (`id`, `name`, `locked`) VALUES (7, 'Grand Est', 1);
INSERT INTO `Region` (`id`, `name`, `locked`) VALUES (8, 'Hauts-de-France', 1);
INSERT INTO `Region` (`id`, `name`, `locked`) VALUES (9, 'Île-de-France', 1);
INSERT INTO `Region` (`id`, `name`, `locked`) VALUES (10, 'Normandie', 1);
INSERT INTO `Region` (`id`, `name`, `locked`) VALUES (11, 'Nouvelle-Aquitaine', 1);
INSERT INTO `Region` (`id`, `name`, `locked`) VALUES (12, 'Pays de la Loire', 1);
INSERT INTO `Region` (`id`, `name`, `locked`) VALUES (13, 'Provence-Alpes-Côte d''Azur', 1);

-- Questions: region by region, then Departements, Villes, Gastronomie, Monuments, Celebrites.

-- Occitanie / Departements
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (1, 'Hérault', 'Departements', 'Occitanie', 0, 0, 'Département côtier dont le chef-lieu est Montpellier.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (2, 'Gard', 'Departements', 'Occitanie', 0, 0, 'Département dont le chef-lieu est Nîmes.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (3, 'Aude', 'Departements', 'Occitanie', 0, 0, 'Département dont le chef-lieu est Carcassonne.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (4, 'Haute-Garonne', 'Departements', 'Occitanie', 0, 0, 'Département dont le chef-lieu est Toulouse.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (5, 'Pyrénées-Orientales', 'Departements', 'Occitanie', 0, 0, 'Département catalan dont le chef-lieu est Perpignan.');

-- Occitanie / Villes
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (6, 'Toulouse', 'Villes', 'Occitanie', 0, 0, 'Surnommée la Ville rose, c''est la capitale de l''Occitanie.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (7, 'Montpellier', 'Villes', 'Occitanie', 0, 0, 'Ville universitaire, chef-lieu de l''Hérault.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (8, 'Albi', 'Villes', 'Occitanie', 0, 0, 'Ville du Tarn dont la cité épiscopale est inscrite à l''UNESCO.');

-- Occitanie / Gastronomie
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (9, 'Cassoulet', 'Gastronomie', 'Occitanie', 0, 0, 'Plat mijoté de haricots blancs et de viandes, spécialité de Castelnaudary.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (10, 'Roquefort', 'Gastronomie', 'Occitanie', 0, 0, 'Fromage de brebis à pâte persillée affiné dans les caves de Roquefort-sur-Soulzon.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (11, 'Aligot', 'Gastronomie', 'Occitanie', 0, 0, 'Purée de pommes de terre et de tome fraîche, spécialité de l''Aubrac.');

-- Occitanie / Monuments
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (12, 'Pont du Gard', 'Monuments', 'Occitanie', 0, 0, 'Pont-aqueduc romain qui franchit le Gardon.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (13, 'Cité de Carcassonne', 'Monuments', 'Occitanie', 0, 0, 'Cité médiévale fortifiée inscrite au patrimoine mondial de l''UNESCO.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (14, 'Viaduc de Millau', 'Monuments', 'Occitanie', 0, 0, 'Pont à haubans qui franchit la vallée du Tarn, inauguré en 2004.');

-- Occitanie / Celebrites
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (15, 'Toulouse-Lautrec', 'Celebrites', 'Occitanie', 0, 0, 'Peintre né à Albi en 1864, célèbre pour ses affiches de Montmartre.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (16, 'Jean Jaurès', 'Celebrites', 'Occitanie', 0, 0, 'Homme politique socialiste né à Castres en 1859.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (17, 'Claude Nougaro', 'Celebrites', 'Occitanie', 0, 0, 'Chanteur toulousain, auteur de la chanson Toulouse.');

-- Auvergne-Rhône-Alpes / Departements
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (18, 'Puy-de-Dôme', 'Departements', 'Auvergne-Rhône-Alpes', 0, 0, 'Département dont le chef-lieu est Clermont-Ferrand.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (19, 'Cantal', 'Departements', 'Auvergne-Rhône-Alpes', 0, 0, 'Département volcanique dont le chef-lieu est Aurillac.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (20, 'Savoie', 'Departements', 'Auvergne-Rhône-Alpes', 0, 0, 'Département alpin dont le chef-lieu est Chambéry.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (21, 'Isère', 'Departements', 'Auvergne-Rhône-Alpes', 0, 0, 'Département dont le chef-lieu est Grenoble.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (22, 'Rhône', 'Departements', 'Auvergne-Rhône-Alpes', 0, 0, 'Département dont le chef-lieu est Lyon.');

-- Auvergne-Rhône-Alpes / Villes
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (23, 'Lyon', 'Villes', 'Auvergne-Rhône-Alpes', 0, 0, 'Capitale de la région, au confluent du Rhône et de la Saône.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (24, 'Grenoble', 'Villes', 'Auvergne-Rhône-Alpes', 0, 0, 'Ville entourée de montagnes, surnommée la capitale des Alpes.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (25, 'Clermont-Ferrand', 'Villes', 'Auvergne-Rhône-Alpes', 0, 0, 'Ville natale de Blaise Pascal et berceau de Michelin.');

-- Auvergne-Rhône-Alpes / Gastronomie
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (26, 'Tartiflette', 'Gastronomie', 'Auvergne-Rhône-Alpes', 0, 0, 'Gratin savoyard de pommes de terre, de lardons et de reblochon.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (27, 'Saint-Nectaire', 'Gastronomie', 'Auvergne-Rhône-Alpes', 0, 0, 'Fromage au lait de vache produit en Auvergne.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (28, 'Bleu d''Auvergne', 'Gastronomie', 'Auvergne-Rhône-Alpes', 0, 0, 'Fromage à pâte persillée au lait de vache.');

-- Auvergne-Rhône-Alpes / Monuments
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (29, 'Basilique de Fourvière', 'Monuments', 'Auvergne-Rhône-Alpes', 0, 0, 'Basilique qui domine la ville de Lyon depuis la colline de Fourvière.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (30, 'Grotte Chauvet', 'Monuments', 'Auvergne-Rhône-Alpes', 0, 0, 'Grotte ornée de l''Ardèche aux peintures préhistoriques parmi les plus anciennes connues.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (31, 'Aiguille du Midi', 'Monuments', 'Auvergne-Rhône-Alpes', 0, 0, 'Sommet du massif du Mont-Blanc accessible par téléphérique depuis Chamonix.');

-- Auvergne-Rhône-Alpes / Celebrites
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (32, 'Antoine de Saint-Exupéry', 'Celebrites', 'Auvergne-Rhône-Alpes', 0, 0, 'Écrivain et aviateur né à Lyon, auteur du Petit Prince.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (33, 'Blaise Pascal', 'Celebrites', 'Auvergne-Rhône-Alpes', 0, 0, 'Mathématicien et philosophe né à Clermont-Ferrand en 1623.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (34, 'Paul Bocuse', 'Celebrites', 'Auvergne-Rhône-Alpes', 0, 0, 'Chef cuisinier lyonnais, figure de la gastronomie française.');

-- Bourgogne-Franche-Comté / Departements
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (35, 'Côte-d''Or', 'Departements', 'Bourgogne-Franche-Comté', 0, 0, 'Département dont le chef-lieu est Dijon.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (36, 'Doubs', 'Departements', 'Bourgogne-Franche-Comté', 0, 0, 'Département dont le chef-lieu est Besançon.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (37, 'Jura', 'Departements', 'Bourgogne-Franche-Comté', 0, 0, 'Département dont le chef-lieu est Lons-le-Saunier.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (38, 'Yonne', 'Departements', 'Bourgogne-Franche-Comté', 0, 0, 'Département dont le chef-lieu est Auxerre.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (39, 'Nièvre', 'Departements', 'Bourgogne-Franche-Comté', 0, 0, 'Département dont le chef-lieu est Nevers.');

-- Bourgogne-Franche-Comté / Villes
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (40, 'Dijon', 'Villes', 'Bourgogne-Franche-Comté', 0, 0, 'Capitale de la région, célèbre pour sa moutarde.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (41, 'Besançon', 'Villes', 'Bourgogne-Franche-Comté', 0, 0, 'Ville natale de Victor Hugo, dominée par une citadelle de Vauban.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (42, 'Auxerre', 'Villes', 'Bourgogne-Franche-Comté', 0, 0, 'Ville de l''Yonne bâtie sur les rives de la rivière du même nom.');

-- Bourgogne-Franche-Comté / Gastronomie
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (43, 'Comté', 'Gastronomie', 'Bourgogne-Franche-Comté', 0, 0, 'Fromage à pâte pressée cuite du massif du Jura.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (44, 'Époisses', 'Gastronomie', 'Bourgogne-Franche-Comté', 0, 0, 'Fromage à croûte lavée de Bourgogne.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (45, 'Gougère', 'Gastronomie', 'Bourgogne-Franche-Comté', 0, 0, 'Petit chou au fromage, spécialité bourguignonne.');

-- Bourgogne-Franche-Comté / Monuments
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (46, 'Hospices de Beaune', 'Monuments', 'Bourgogne-Franche-Comté', 0, 0, 'Ancien hôpital du XVe siècle aux toits de tuiles vernissées.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (47, 'Citadelle de Besançon', 'Monuments', 'Bourgogne-Franche-Comté', 0, 0, 'Forteresse construite par Vauban, inscrite au patrimoine mondial.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (48, 'Abbaye de Cluny', 'Monuments', 'Bourgogne-Franche-Comté', 0, 0, 'Abbaye bénédictine fondée en 910.');

-- Bourgogne-Franche-Comté / Celebrites
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (49, 'Victor Hugo', 'Celebrites', 'Bourgogne-Franche-Comté', 0, 0, 'Écrivain né à Besançon en 1802, auteur des Misérables.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (50, 'Gustave Eiffel', 'Celebrites', 'Bourgogne-Franche-Comté', 0, 0, 'Ingénieur né à Dijon, constructeur de la tour Eiffel.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (51, 'Louis Pasteur', 'Celebrites', 'Bourgogne-Franche-Comté', 0, 0, 'Scientifique né à Dole, auteur du vaccin contre la rage.');

-- Bretagne / Departements
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (52, 'Finistère', 'Departements', 'Bretagne', 0, 0, 'Département le plus à l''ouest, dont le chef-lieu est Quimper.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (53, 'Morbihan', 'Departements', 'Bretagne', 0, 0, 'Département dont le chef-lieu est Vannes.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (54, 'Ille-et-Vilaine', 'Departements', 'Bretagne', 0, 0, 'Département dont le chef-lieu est Rennes.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (55, 'Côtes-d''Armor', 'Departements', 'Bretagne', 0, 0, 'Département dont le chef-lieu est Saint-Brieuc.');

-- Bretagne / Villes
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (56, 'Rennes', 'Villes', 'Bretagne', 0, 0, 'Capitale de la Bretagne.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (57, 'Brest', 'Villes', 'Bretagne', 0, 0, 'Grand port militaire du Finistère.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (58, 'Saint-Malo', 'Villes', 'Bretagne', 0, 0, 'Cité corsaire entourée de remparts.');

-- Bretagne / Gastronomie
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (59, 'Kouign-amann', 'Gastronomie', 'Bretagne', 0, 0, 'Gâteau au beurre et au sucre originaire de Douarnenez.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (60, 'Far breton', 'Gastronomie', 'Bretagne', 0, 0, 'Flan aux pruneaux, dessert traditionnel breton.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (61, 'Crêpe', 'Gastronomie', 'Bretagne', 0, 0, 'Fine galette de froment, emblème de la cuisine bretonne.');

-- Bretagne / Monuments
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (62, 'Mégalithes de Carnac', 'Monuments', 'Bretagne', 0, 0, 'Alignements de menhirs préhistoriques du Morbihan.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (63, 'Fort la Latte', 'Monuments', 'Bretagne', 0, 0, 'Château fort dressé sur un éperon rocheux face à la mer.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (64, 'Phare d''Eckmühl', 'Monuments', 'Bretagne', 0, 0, 'Phare de la pointe de Penmarc''h, dans le Finistère.');

-- Bretagne / Celebrites
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (65, 'Jacques Cartier', 'Celebrites', 'Bretagne', 0, 0, 'Navigateur malouin, explorateur du Canada.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (66, 'Chateaubriand', 'Celebrites', 'Bretagne', 0, 0, 'Écrivain romantique né à Saint-Malo en 1768.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (67, 'Bertrand Du Guesclin', 'Celebrites', 'Bretagne', 0, 0, 'Connétable de France né près de Dinan au XIVe siècle.');

-- Centre-Val de Loire / Departements
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (68, 'Loiret', 'Departements', 'Centre-Val de Loire', 0, 0, 'Département dont le chef-lieu est Orléans.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (69, 'Indre-et-Loire', 'Departements', 'Centre-Val de Loire', 0, 0, 'Département dont le chef-lieu est Tours.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (70, 'Loir-et-Cher', 'Departements', 'Centre-Val de Loire', 0, 0, 'Département dont le chef-lieu est Blois.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (71, 'Cher', 'Departements', 'Centre-Val de Loire', 0, 0, 'Département dont le chef-lieu est Bourges.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (72, 'Eure-et-Loir', 'Departements', 'Centre-Val de Loire', 0, 0, 'Département dont le chef-lieu est Chartres.');

-- Centre-Val de Loire / Villes
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (73, 'Orléans', 'Villes', 'Centre-Val de Loire', 0, 0, 'Capitale de la région, libérée par Jeanne d''Arc en 1429.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (74, 'Tours', 'Villes', 'Centre-Val de Loire', 0, 0, 'Ville traversée par la Loire et le Cher.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (75, 'Bourges', 'Villes', 'Centre-Val de Loire', 0, 0, 'Ville célèbre pour sa cathédrale Saint-Étienne.');

-- Centre-Val de Loire / Gastronomie
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (76, 'Tarte Tatin', 'Gastronomie', 'Centre-Val de Loire', 0, 0, 'Tarte aux pommes caramélisées renversée, née à Lamotte-Beuvron.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (77, 'Crottin de Chavignol', 'Gastronomie', 'Centre-Val de Loire', 0, 0, 'Petit fromage de chèvre du Sancerrois.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (78, 'Sainte-Maure-de-Touraine', 'Gastronomie', 'Centre-Val de Loire', 0, 0, 'Fromage de chèvre traversé par une paille de seigle.');

-- Centre-Val de Loire / Monuments
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (79, 'Château de Chambord', 'Monuments', 'Centre-Val de Loire', 0, 0, 'Château de la Renaissance construit pour François Ier.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (80, 'Château de Chenonceau', 'Monuments', 'Centre-Val de Loire', 0, 0, 'Château bâti sur le Cher, surnommé le château des Dames.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (81, 'Cathédrale de Chartres', 'Monuments', 'Centre-Val de Loire', 0, 0, 'Cathédrale gothique célèbre pour ses vitraux.');

-- Centre-Val de Loire / Celebrites
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (82, 'Honoré de Balzac', 'Celebrites', 'Centre-Val de Loire', 0, 0, 'Romancier né à Tours en 1799, auteur de La Comédie humaine.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (83, 'François Rabelais', 'Celebrites', 'Centre-Val de Loire', 0, 0, 'Écrivain né près de Chinon, auteur de Gargantua.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (84, 'Pierre de Ronsard', 'Celebrites', 'Centre-Val de Loire', 0, 0, 'Poète de la Pléiade né dans le Vendômois.');

-- Corse / Departements
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (85, 'Corse-du-Sud', 'Departements', 'Corse', 0, 0, 'Département dont le chef-lieu est Ajaccio.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (86, 'Haute-Corse', 'Departements', 'Corse', 0, 0, 'Département dont le chef-lieu est Bastia.');

-- Corse / Villes
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (87, 'Ajaccio', 'Villes', 'Corse', 0, 0, 'Ville natale de Napoléon Bonaparte.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (88, 'Bastia', 'Villes', 'Corse', 0, 0, 'Principal port du nord-est de la Corse.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (89, 'Bonifacio', 'Villes', 'Corse', 0, 0, 'Ville perchée sur des falaises calcaires face à la Sardaigne.');

-- Corse / Gastronomie
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (90, 'Brocciu', 'Gastronomie', 'Corse', 0, 0, 'Fromage frais au petit-lait de brebis ou de chèvre.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (91, 'Figatellu', 'Gastronomie', 'Corse', 0, 0, 'Saucisse de foie de porc fumée.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (92, 'Canistrelli', 'Gastronomie', 'Corse', 0, 0, 'Biscuits secs traditionnels corses.');

-- Corse / Monuments
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (93, 'Maison Bonaparte', 'Monuments', 'Corse', 0, 0, 'Maison natale de Napoléon à Ajaccio, devenue musée.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (94, 'Citadelle de Calvi', 'Monuments', 'Corse', 0, 0, 'Citadelle génoise qui domine la baie de Calvi.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (95, 'Tour de Sénèque', 'Monuments', 'Corse', 0, 0, 'Tour médiévale du cap Corse liée à la légende de l''exil de Sénèque.');

-- Corse / Celebrites
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (96, 'Napoléon Bonaparte', 'Celebrites', 'Corse', 0, 0, 'Empereur des Français né à Ajaccio en 1769.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (97, 'Pascal Paoli', 'Celebrites', 'Corse', 0, 0, 'Chef de la Corse indépendante au XVIIIe siècle.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (98, 'Tino Rossi', 'Celebrites', 'Corse', 0, 0, 'Chanteur né à Ajaccio, interprète de Petit Papa Noël.');

-- Grand Est / Departements
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (99, 'Bas-Rhin', 'Departements', 'Grand Est', 0, 0, 'Département dont le chef-lieu est Strasbourg.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (100, 'Haut-Rhin', 'Departements', 'Grand Est', 0, 0, 'Département dont le chef-lieu est Colmar.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (101, 'Marne', 'Departements', 'Grand Est', 0, 0, 'Département dont le chef-lieu est Châlons-en-Champagne.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (102, 'Moselle', 'Departements', 'Grand Est', 0, 0, 'Département dont le chef-lieu est Metz.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (103, 'Vosges', 'Departements', 'Grand Est', 0, 0, 'Département dont le chef-lieu est Épinal.');

-- Grand Est / Villes
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (104, 'Strasbourg', 'Villes', 'Grand Est', 0, 0, 'Capitale de la région et siège du Parlement européen.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (105, 'Reims', 'Villes', 'Grand Est', 0, 0, 'Ville des sacres des rois de France.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (106, 'Nancy', 'Villes', 'Grand Est', 0, 0, 'Ville célèbre pour la place Stanislas.');

-- Grand Est / Gastronomie
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (107, 'Choucroute', 'Gastronomie', 'Grand Est', 0, 0, 'Chou fermenté servi avec de la charcuterie, plat alsacien.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (108, 'Quiche lorraine', 'Gastronomie', 'Grand Est', 0, 0, 'Tarte salée aux lardons, aux œufs et à la crème.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (109, 'Kouglof', 'Gastronomie', 'Grand Est', 0, 0, 'Brioche alsacienne en forme de couronne.');

-- Grand Est / Monuments
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (110, 'Place Stanislas', 'Monuments', 'Grand Est', 0, 0, 'Place royale de Nancy inscrite au patrimoine mondial.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (111, 'Haut-Koenigsbourg', 'Monuments', 'Grand Est', 0, 0, 'Château fort alsacien restauré au début du XXe siècle.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (112, 'Cathédrale de Reims', 'Monuments', 'Grand Est', 0, 0, 'Cathédrale gothique où étaient sacrés les rois de France.');

-- Grand Est / Celebrites
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (113, 'Jeanne d''Arc', 'Celebrites', 'Grand Est', 0, 0, 'Héroïne de la guerre de Cent Ans née à Domrémy.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (114, 'Albert Schweitzer', 'Celebrites', 'Grand Est', 0, 0, 'Médecin et prix Nobel de la paix né à Kaysersberg.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (115, 'Paul Verlaine', 'Celebrites', 'Grand Est', 0, 0, 'Poète né à Metz en 1844.');

-- Hauts-de-France / Departements
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (116, 'Nord', 'Departements', 'Hauts-de-France', 0, 0, 'Département dont le chef-lieu est Lille.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (117, 'Pas-de-Calais', 'Departements', 'Hauts-de-France', 0, 0, 'Département dont le chef-lieu est Arras.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (118, 'Somme', 'Departements', 'Hauts-de-France', 0, 0, 'Département dont le chef-lieu est Amiens.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (119, 'Aisne', 'Departements', 'Hauts-de-France', 0, 0, 'Département dont le chef-lieu est Laon.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (120, 'Oise', 'Departements', 'Hauts-de-France', 0, 0, 'Département dont le chef-lieu est Beauvais.');

-- Hauts-de-France / Villes
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (121, 'Lille', 'Villes', 'Hauts-de-France', 0, 0, 'Capitale de la région, célèbre pour sa braderie.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (122, 'Amiens', 'Villes', 'Hauts-de-France', 0, 0, 'Ville de la Somme connue pour sa cathédrale et ses hortillonnages.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (123, 'Dunkerque', 'Villes', 'Hauts-de-France', 0, 0, 'Port de la mer du Nord réputé pour son carnaval.');

-- Hauts-de-France / Gastronomie
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (124, 'Maroilles', 'Gastronomie', 'Hauts-de-France', 0, 0, 'Fromage à croûte lavée de Thiérache.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (125, 'Carbonade flamande', 'Gastronomie', 'Hauts-de-France', 0, 0, 'Bœuf mijoté à la bière et au pain d''épices.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (126, 'Ficelle picarde', 'Gastronomie', 'Hauts-de-France', 0, 0, 'Crêpe roulée au jambon et aux champignons, gratinée au four.');

-- Hauts-de-France / Monuments
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (127, 'Cathédrale d''Amiens', 'Monuments', 'Hauts-de-France', 0, 0, 'La plus vaste cathédrale gothique de France.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (128, 'Château de Chantilly', 'Monuments', 'Hauts-de-France', 0, 0, 'Château de l''Oise qui abrite le musée Condé.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (129, 'Château de Pierrefonds', 'Monuments', 'Hauts-de-France', 0, 0, 'Château fort de l''Oise restauré par Viollet-le-Duc.');

-- Hauts-de-France / Celebrites
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (130, 'Charles de Gaulle', 'Celebrites', 'Hauts-de-France', 0, 0, 'Général et président de la République né à Lille en 1890.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (131, 'Jean de La Fontaine', 'Celebrites', 'Hauts-de-France', 0, 0, 'Fabuliste né à Château-Thierry en 1621.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (132, 'Alexandre Dumas', 'Celebrites', 'Hauts-de-France', 0, 0, 'Écrivain né à Villers-Cotterêts, auteur des Trois Mousquetaires.');

-- Île-de-France / Departements
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (133, 'Paris', 'Departements', 'Île-de-France', 0, 0, 'Capitale de la France, à la fois commune et département.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (134, 'Essonne', 'Departements', 'Île-de-France', 0, 0, 'Département dont le chef-lieu est Évry-Courcouronnes.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (135, 'Yvelines', 'Departements', 'Île-de-France', 0, 0, 'Département dont le chef-lieu est Versailles.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (136, 'Val-d''Oise', 'Departements', 'Île-de-France', 0, 0, 'Département dont le chef-lieu est Cergy.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (137, 'Seine-Saint-Denis', 'Departements', 'Île-de-France', 0, 0, 'Département dont le chef-lieu est Bobigny.');

-- Île-de-France / Villes
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (138, 'Versailles', 'Villes', 'Île-de-France', 0, 0, 'Ancienne ville royale célèbre pour son château.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (139, 'Saint-Denis', 'Villes', 'Île-de-France', 0, 0, 'Ville dont la basilique abrite les tombeaux des rois de France.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (140, 'Créteil', 'Villes', 'Île-de-France', 0, 0, 'Chef-lieu du Val-de-Marne.');

-- Île-de-France / Gastronomie
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (141, 'Brie de Meaux', 'Gastronomie', 'Île-de-France', 0, 0, 'Fromage à pâte molle et à croûte fleurie.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (142, 'Paris-Brest', 'Gastronomie', 'Île-de-France', 0, 0, 'Pâtisserie en forme de roue créée en hommage à la course cycliste.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (143, 'Croque-monsieur', 'Gastronomie', 'Île-de-France', 0, 0, 'Sandwich chaud au jambon et au fromage né dans les cafés parisiens.');

-- Île-de-France / Monuments
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (144, 'Tour Eiffel', 'Monuments', 'Île-de-France', 0, 0, 'Tour de fer construite pour l''Exposition universelle de 1889.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (145, 'Arc de Triomphe', 'Monuments', 'Île-de-France', 0, 0, 'Monument de la place de l''Étoile commandé par Napoléon.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (146, 'Notre-Dame de Paris', 'Monuments', 'Île-de-France', 0, 0, 'Cathédrale gothique de l''île de la Cité.');

-- Île-de-France / Celebrites
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (147, 'Molière', 'Celebrites', 'Île-de-France', 0, 0, 'Dramaturge né à Paris, auteur du Misanthrope.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (148, 'Édith Piaf', 'Celebrites', 'Île-de-France', 0, 0, 'Chanteuse née à Paris, interprète de La Vie en rose.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (149, 'Voltaire', 'Celebrites', 'Île-de-France', 0, 0, 'Philosophe des Lumières né à Paris en 1694.');

-- Normandie / Departements
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (150, 'Calvados', 'Departements', 'Normandie', 0, 0, 'Département dont le chef-lieu est Caen.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (151, 'Manche', 'Departements', 'Normandie', 0, 0, 'Département dont le chef-lieu est Saint-Lô.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (152, 'Orne', 'Departements', 'Normandie', 0, 0, 'Département dont le chef-lieu est Alençon.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (153, 'Eure', 'Departements', 'Normandie', 0, 0, 'Département dont le chef-lieu est Évreux.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (154, 'Seine-Maritime', 'Departements', 'Normandie', 0, 0, 'Département dont le chef-lieu est Rouen.');

-- Normandie / Villes
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (155, 'Rouen', 'Villes', 'Normandie', 0, 0, 'Capitale de la région, surnommée la ville aux cent clochers.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (156, 'Caen', 'Villes', 'Normandie', 0, 0, 'Ville de Guillaume le Conquérant, traversée par l''Orne.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (157, 'Le Havre', 'Villes', 'Normandie', 0, 0, 'Grand port à l''embouchure de la Seine, reconstruit par Auguste Perret.');

-- Normandie / Gastronomie
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (158, 'Camembert', 'Gastronomie', 'Normandie', 0, 0, 'Fromage à pâte molle au lait de vache.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (159, 'Pont-l''Évêque', 'Gastronomie', 'Normandie', 0, 0, 'Fromage carré à croûte lavée du pays d''Auge.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (160, 'Livarot', 'Gastronomie', 'Normandie', 0, 0, 'Fromage cerclé de laîches, surnommé le colonel.');

-- Normandie / Monuments
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (161, 'Mont Saint-Michel', 'Monuments', 'Normandie', 0, 0, 'Abbaye bâtie sur un îlot rocheux au cœur d''une baie.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (162, 'Tapisserie de Bayeux', 'Monuments', 'Normandie', 0, 0, 'Broderie qui raconte la conquête de l''Angleterre en 1066.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (163, 'Gros-Horloge', 'Monuments', 'Normandie', 0, 0, 'Horloge astronomique du XIVe siècle au cœur de Rouen.');

-- Normandie / Celebrites
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (164, 'Guillaume le Conquérant', 'Celebrites', 'Normandie', 0, 0, 'Duc de Normandie devenu roi d''Angleterre en 1066.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (165, 'Gustave Flaubert', 'Celebrites', 'Normandie', 0, 0, 'Écrivain né à Rouen, auteur de Madame Bovary.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (166, 'Guy de Maupassant', 'Celebrites', 'Normandie', 0, 0, 'Écrivain normand, auteur de Bel-Ami.');

-- Nouvelle-Aquitaine / Departements
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (167, 'Gironde', 'Departements', 'Nouvelle-Aquitaine', 0, 0, 'Département dont le chef-lieu est Bordeaux.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (168, 'Landes', 'Departements', 'Nouvelle-Aquitaine', 0, 0, 'Département couvert d''une vaste forêt de pins, chef-lieu Mont-de-Marsan.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (169, 'Dordogne', 'Departements', 'Nouvelle-Aquitaine', 0, 0, 'Département dont le chef-lieu est Périgueux.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (170, 'Pyrénées-Atlantiques', 'Departements', 'Nouvelle-Aquitaine', 0, 0, 'Département dont le chef-lieu est Pau.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (171, 'Corrèze', 'Departements', 'Nouvelle-Aquitaine', 0, 0, 'Département dont le chef-lieu est Tulle.');

-- Nouvelle-Aquitaine / Villes
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (172, 'Bordeaux', 'Villes', 'Nouvelle-Aquitaine', 0, 0, 'Capitale de la région, célèbre pour ses vins.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (173, 'Limoges', 'Villes', 'Nouvelle-Aquitaine', 0, 0, 'Ville réputée pour sa porcelaine.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (174, 'La Rochelle', 'Villes', 'Nouvelle-Aquitaine', 0, 0, 'Port de l''Atlantique gardé par ses tours médiévales.');

-- Nouvelle-Aquitaine / Gastronomie
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (175, 'Canelé', 'Gastronomie', 'Nouvelle-Aquitaine', 0, 0, 'Petit gâteau bordelais parfumé au rhum et à la vanille.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (176, 'Jambon de Bayonne', 'Gastronomie', 'Nouvelle-Aquitaine', 0, 0, 'Jambon sec salé du bassin de l''Adour.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (177, 'Cognac', 'Gastronomie', 'Nouvelle-Aquitaine', 0, 0, 'Eau-de-vie de vin produite en Charente.');

-- Nouvelle-Aquitaine / Monuments
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (178, 'Grotte de Lascaux', 'Monuments', 'Nouvelle-Aquitaine', 0, 0, 'Grotte ornée de peintures préhistoriques en Dordogne.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (179, 'Dune du Pilat', 'Monuments', 'Nouvelle-Aquitaine', 0, 0, 'La plus haute dune de sable d''Europe.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (180, 'Fort Boyard', 'Monuments', 'Nouvelle-Aquitaine', 0, 0, 'Fort bâti en mer entre l''île d''Aix et l''île d''Oléron.');

-- Nouvelle-Aquitaine / Celebrites
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (181, 'Montesquieu', 'Celebrites', 'Nouvelle-Aquitaine', 0, 0, 'Philosophe né au château de La Brède, auteur de L''Esprit des lois.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (182, 'Michel de Montaigne', 'Celebrites', 'Nouvelle-Aquitaine', 0, 0, 'Philosophe périgourdin, auteur des Essais.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (183, 'Aliénor d''Aquitaine', 'Celebrites', 'Nouvelle-Aquitaine', 0, 0, 'Duchesse d''Aquitaine, reine de France puis d''Angleterre.');

-- Pays de la Loire / Departements
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (184, 'Loire-Atlantique', 'Departements', 'Pays de la Loire', 0, 0, 'Département dont le chef-lieu est Nantes.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (185, 'Maine-et-Loire', 'Departements', 'Pays de la Loire', 0, 0, 'Département dont le chef-lieu est Angers.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (186, 'Sarthe', 'Departements', 'Pays de la Loire', 0, 0, 'Département dont le chef-lieu est Le Mans.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (187, 'Mayenne', 'Departements', 'Pays de la Loire', 0, 0, 'Département dont le chef-lieu est Laval.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (188, 'Vendée', 'Departements', 'Pays de la Loire', 0, 0, 'Département dont le chef-lieu est La Roche-sur-Yon.');

-- Pays de la Loire / Villes
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (189, 'Nantes', 'Villes', 'Pays de la Loire', 0, 0, 'Capitale de la région, ancienne cité des ducs de Bretagne.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (190, 'Angers', 'Villes', 'Pays de la Loire', 0, 0, 'Ville de l''Anjou qui conserve la tenture de l''Apocalypse.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (191, 'Le Mans', 'Villes', 'Pays de la Loire', 0, 0, 'Ville connue pour sa course automobile des 24 Heures.');

-- Pays de la Loire / Gastronomie
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (192, 'Rillettes du Mans', 'Gastronomie', 'Pays de la Loire', 0, 0, 'Viande de porc cuite longuement dans sa graisse.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (193, 'Petit-beurre', 'Gastronomie', 'Pays de la Loire', 0, 0, 'Biscuit sec créé à Nantes par la maison LU.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (194, 'Muscadet', 'Gastronomie', 'Pays de la Loire', 0, 0, 'Vin blanc sec du vignoble nantais.');

-- Pays de la Loire / Monuments
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (195, 'Château des ducs de Bretagne', 'Monuments', 'Pays de la Loire', 0, 0, 'Château de Nantes, ancienne résidence des ducs de Bretagne.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (196, 'Château d''Angers', 'Monuments', 'Pays de la Loire', 0, 0, 'Forteresse aux dix-sept tours qui abrite la tenture de l''Apocalypse.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (197, 'Abbaye de Fontevraud', 'Monuments', 'Pays de la Loire', 0, 0, 'Abbaye royale où reposent Aliénor d''Aquitaine et Richard Cœur de Lion.');

-- Pays de la Loire / Celebrites
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (198, 'Jules Verne', 'Celebrites', 'Pays de la Loire', 0, 0, 'Écrivain né à Nantes, auteur de Vingt mille lieues sous les mers.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (199, 'Georges Clemenceau', 'Celebrites', 'Pays de la Loire', 0, 0, 'Homme d''État vendéen surnommé le Tigre.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (200, 'Joachim du Bellay', 'Celebrites', 'Pays de la Loire', 0, 0, 'Poète de la Pléiade né en Anjou.');

-- Provence-Alpes-Côte d'Azur / Departements
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (201, 'Bouches-du-Rhône', 'Departements', 'Provence-Alpes-Côte d''Azur', 0, 0, 'Département dont le chef-lieu est Marseille.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (202, 'Var', 'Departements', 'Provence-Alpes-Côte d''Azur', 0, 0, 'Département dont le chef-lieu est Toulon.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (203, 'Vaucluse', 'Departements', 'Provence-Alpes-Côte d''Azur', 0, 0, 'Département dont le chef-lieu est Avignon.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (204, 'Alpes-Maritimes', 'Departements', 'Provence-Alpes-Côte d''Azur', 0, 0, 'Département dont le chef-lieu est Nice.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (205, 'Hautes-Alpes', 'Departements', 'Provence-Alpes-Côte d''Azur', 0, 0, 'Département dont le chef-lieu est Gap.');

-- Provence-Alpes-Côte d'Azur / Villes
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (206, 'Marseille', 'Villes', 'Provence-Alpes-Côte d''Azur', 0, 0, 'Plus ancienne ville de France, fondée par des Grecs de Phocée.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (207, 'Nice', 'Villes', 'Provence-Alpes-Côte d''Azur', 0, 0, 'Ville de la Côte d''Azur célèbre pour sa promenade des Anglais.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (208, 'Avignon', 'Villes', 'Provence-Alpes-Côte d''Azur', 0, 0, 'Cité des papes au bord du Rhône.');

-- Provence-Alpes-Côte d'Azur / Gastronomie
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (209, 'Bouillabaisse', 'Gastronomie', 'Provence-Alpes-Côte d''Azur', 0, 0, 'Soupe de poissons de roche, spécialité marseillaise.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (210, 'Ratatouille', 'Gastronomie', 'Provence-Alpes-Côte d''Azur', 0, 0, 'Légumes du soleil mijotés à l''huile d''olive, spécialité niçoise.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (211, 'Calisson', 'Gastronomie', 'Provence-Alpes-Côte d''Azur', 0, 0, 'Confiserie d''Aix-en-Provence à base d''amandes et de melon confit.');

-- Provence-Alpes-Côte d'Azur / Monuments
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (212, 'Palais des Papes', 'Monuments', 'Provence-Alpes-Côte d''Azur', 0, 0, 'Palais gothique d''Avignon, résidence des papes au XIVe siècle.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (213, 'Notre-Dame de la Garde', 'Monuments', 'Provence-Alpes-Côte d''Azur', 0, 0, 'Basilique qui veille sur Marseille, surnommée la Bonne Mère.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (214, 'Arènes d''Arles', 'Monuments', 'Provence-Alpes-Côte d''Azur', 0, 0, 'Amphithéâtre romain encore utilisé pour des spectacles.');

-- Provence-Alpes-Côte d'Azur / Celebrites
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (215, 'Marcel Pagnol', 'Celebrites', 'Provence-Alpes-Côte d''Azur', 0, 0, 'Écrivain et cinéaste né à Aubagne.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (216, 'Paul Cézanne', 'Celebrites', 'Provence-Alpes-Côte d''Azur', 0, 0, 'Peintre né à Aix-en-Provence.');
INSERT INTO `Question` (`id`, `answer`, `category`, `region`, `finished`, `indice`, `info`) VALUES (217, 'Nostradamus', 'Celebrites', 'Provence-Alpes-Côte d''Azur', 0, 0, 'Astrologue né à Saint-Rémy-de-Provence.');

COMMIT;

PRAGMA user_version = 12;
